/*
 * RecyclerView adapter that lists cart discounts, one row per Discount, showing its title and
 * display amount. Rows are inflated from cart_discount_row. MyViewHolder applies the default app
 * font and binds the views, and each bind then sets the medium font on the row and fills it from
 * the list.
 */
package com.galnevel.crownliquor.Cart;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.crownliquor.Pojo.Response.Cart.Discount;
import com.galnevel.crownliquor.Utility.AppConstants;
import com.galnevel.crownliquor.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.List;

public class CartDiscountAdapter extends RecyclerView.Adapter<CartDiscountAdapter.MyViewHolder> {


    private List<Discount> discountsList;

    /**
     * The list must not be null, since binding and the item count read it directly.
     */
    public CartDiscountAdapter(List<Discount> discountsList, Activity activity) {
        this.activity = activity;
        this.discountsList = discountsList;

    }

    private Activity activity;

    @Override
    public CartDiscountAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cart_discount_row, parent, false);

        return new CartDiscountAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // Runs on every bind, so the medium font replaces the default font that was set when the
        // holder was created.
        Utility.setAppFontWithType(holder.rootLayout, AppConstants.AppFont_Medium);

        final Discount discount = discountsList.get(position);
        holder.tvChargeTitle.setText(discount.getDiscountTitle());
        // Concatenating with an empty string turns the amount into text; a null value would appear
        // as the word null.
        holder.tvChargeAmt.setText("" + discount.getDiscountAmountDisplay());

        // The icon is hidden but still takes up its space in the row layout.
        holder.imgCharge.setVisibility(View.INVISIBLE);


    }


    @Override
    public int getItemCount() {
        return discountsList.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.root_layout)
        LinearLayout rootLayout;

        @BindView(R.id.img_charge)
        ImageView imgCharge;

        @BindView(R.id.tv_charge_amt)
        TextView tvChargeAmt;

        @BindView(R.id.tv_charge_title)
        TextView tvChargeTitle;


        public MyViewHolder(View view) {
            super(view);
            Utility.setAppFont((ViewGroup) view);
            ButterKnife.bind(this, view);
        }
    }
}
