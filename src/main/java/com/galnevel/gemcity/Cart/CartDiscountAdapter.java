/*
 * Shows the cart's discounts in a RecyclerView, one row per Discount with its title and display
 * amount. The adapter keeps the list it is given and reads it by position at bind time, so the
 * list's size sets the row count. Rows reuse the charge-row view ids, with a medium font applied
 * on every bind over the app font set when the holder is made.
 */
package com.galnevel.gemcity.Cart;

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

import com.galnevel.gemcity.Pojo.Response.Cart.Discount;
import com.galnevel.gemcity.Utility.AppConstants;
import com.galnevel.gemcity.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.List;

public class CartDiscountAdapter extends RecyclerView.Adapter<CartDiscountAdapter.MyViewHolder> {
    private Activity activity;
    private List<Discount> discountsList;


    public CartDiscountAdapter(List<Discount> chargesList, Activity activity) {
        this.activity = activity;
        // The constructor's chargesList argument is stored as the discount list.
        this.discountsList = chargesList;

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

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cart_discount_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Applied to the whole row on each bind, replacing the font set when the holder was
        // created.
        Utility.setAppFontWithType(holder.rootLayout, AppConstants.AppFont_Medium);
        Discount item = discountsList.get(position);
        holder.tvChargeTitle.setText(item.getDiscountTitle());
        // Concatenating with an empty string turns the display amount into text; a null value
        // would show as the word null.
        holder.tvChargeAmt.setText("" + item.getDiscountAmountDisplay());
        // INVISIBLE hides the icon but keeps the space it takes in the layout.
        holder.imgCharge.setVisibility(View.INVISIBLE);

    }


    @Override
    public int getItemCount() {
        // The list must be non-null, since its size is read directly.
        return discountsList.size();
    }

}
