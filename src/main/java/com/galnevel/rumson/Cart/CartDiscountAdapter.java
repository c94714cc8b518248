/*
 * RecyclerView adapter showing the cart's discounts, one row per Discount, each with its title and
 * display amount and the row icon hidden. Rows come from the discount row layout. The app font is
 * applied when a holder is made, and the medium weight again on every bind.
 */
package com.galnevel.rumson.Cart;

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

import com.galnevel.rumson.Pojo.Response.Cart.Discount;
import com.galnevel.rumson.Utility.AppConstants;
import com.galnevel.rumson.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.List;

public class CartDiscountAdapter extends RecyclerView.Adapter<CartDiscountAdapter.MyViewHolder> {


    private List<Discount> discountsList;
    private Activity activity;

    public CartDiscountAdapter(List<Discount> chargesList, Activity activity) {
        this.activity = activity;
        this.discountsList = chargesList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated without attaching, since RecyclerView adds the row itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cart_discount_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Runs on each bind, so a reused row gets the medium font each time it is shown.
        Utility.setAppFontWithType(holder.rootLayout, AppConstants.AppFont_Medium);
        Discount data = discountsList.get(position);
        holder.tvChargeTitle.setText(data.getDiscountTitle());
        // Concatenation with an empty string makes the amount into text.
        holder.tvChargeAmt.setText(data.getDiscountAmountDisplay() + "");
        // INVISIBLE keeps the icon's space in the layout.
        holder.imgCharge.setVisibility(View.INVISIBLE);
    }

    @Override
    public int getItemCount() {
        return discountsList.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_charge)
        ImageView imgCharge;
        @BindView(R.id.tv_charge_amt)
        TextView tvChargeAmt;
        @BindView(R.id.tv_charge_title)
        TextView tvChargeTitle;
        @BindView(R.id.root_layout)
        LinearLayout rootLayout;


        public MyViewHolder(View view) {
            super(view);
            // The font is set before binding, on the whole row view, which must be a ViewGroup for
            // this cast to succeed.
            Utility.setAppFont((ViewGroup) view);
            ButterKnife.bind(this, view);

        }
    }
}
