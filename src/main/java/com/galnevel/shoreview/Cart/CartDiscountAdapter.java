/*
 * A RecyclerView adapter that lists cart discounts in the same row shape as charges: title,
 * display amount and a hidden icon. The holder applies the default app font and then binds its
 * views. onBindViewHolder applies the medium font again on every bind and fills the text from the
 * discount at that position. The list is held by reference, so callers must notify the adapter
 * after changing it.
 */
package com.galnevel.shoreview.Cart;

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

import com.galnevel.shoreview.Pojo.Response.Cart.Discount;
import com.galnevel.shoreview.R;
import com.galnevel.shoreview.Utility.AppConstants;
import com.galnevel.shoreview.Utility.Utility;

import java.util.List;

public class CartDiscountAdapter extends RecyclerView.Adapter<CartDiscountAdapter.MyViewHolder> {
    private List<Discount> discountsList;
    private Activity activity;

    public CartDiscountAdapter(List<Discount> discountsList, Activity activity){
        this.activity = activity;
        this.discountsList = discountsList;}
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

            // The default app font is set once per holder here, and each bind then overrides it
            // with the medium weight.
            Utility.setAppFont((ViewGroup) view);
            ButterKnife.bind(CartDiscountAdapter.MyViewHolder.this, view);

        }
    }
    @Override
    public CartDiscountAdapter.MyViewHolder onCreateViewHolder (ViewGroup parent,int viewType){
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cart_discount_row, parent, false);

        return new CartDiscountAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder (final CartDiscountAdapter.MyViewHolder holder ,
                                  final int position){
        // Applied on every bind, so a recycled row always ends up in the medium font.
        Utility.setAppFontWithType(holder.rootLayout, AppConstants.AppFont_Medium);
        Discount charge = discountsList.get(position);
        holder.tvChargeTitle.setText(charge.getDiscountTitle());
        // Concatenation turns any value type into text, so setText never treats a number as a
        // resource id. A null value shows as "null".
        holder.tvChargeAmt.setText(""+charge.getDiscountAmountDisplay());
        holder.imgCharge.setVisibility(View.INVISIBLE);
    }

    @Override
    public int getItemCount () {
        // The count is read live from the shared list, so it follows the caller's changes.
        return discountsList.size();
    }
}
