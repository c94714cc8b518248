/*
 * RecyclerView adapter that shows one row per Discount in the given list, with the discount's
 * title and display amount. Rows are inflated from cart_discount_row, each holder binds its views
 * at creation, and onBindViewHolder fills them by position. The adapter reads the caller's list
 * directly, so changes to it need an adapter notification.
 */
package com.galnevel.frontier.Cart;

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

import com.galnevel.frontier.Pojo.Response.Cart.Discount;
import com.galnevel.frontier.Utility.AppConstants;
import com.galnevel.frontier.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.List;

public class CartDiscountAdapter extends RecyclerView.Adapter<CartDiscountAdapter.MyViewHolder> {
    private Activity activity;
    private List<Discount> discountsList;

    public CartDiscountAdapter(List<Discount> discountsList, Activity activity) {
        this.activity = activity;
        this.discountsList = discountsList;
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
            // Sets the default app font for the whole row at creation; each bind later overrides
            // it with the medium weight.
            Utility.setAppFont((ViewGroup) view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public CartDiscountAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent,
                                                              int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.cart_discount_row, parent, false);
        return new CartDiscountAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final CartDiscountAdapter.MyViewHolder holder, int position) {
        // Reapplied on every bind, so recycled rows also get the medium weight.
        Utility.setAppFontWithType(holder.rootLayout, AppConstants.AppFont_Medium);
        Discount discount = discountsList.get(position);
        holder.tvChargeTitle.setText(discount.getDiscountTitle());
        // Concatenating with "" yields a String for setText; a null value shows as the text null.
        holder.tvChargeAmt.setText("" + discount.getDiscountAmountDisplay());
        // The icon stays invisible but keeps its space in the row.
        holder.imgCharge.setVisibility(View.INVISIBLE);
    }

    @Override
    public int getItemCount() {
        return discountsList.size();
    }
}
