/*
 * RecyclerView adapter that lists cart discounts, one row per Discount, showing each discount's
 * title and display amount. Rows are inflated from the discount row layout and bound through
 * MyViewHolder. The holder applies the default app font when it is created, and each bind then
 * applies the medium font to the row. The adapter holds the caller's list rather than a copy, so
 * changes to that list must be followed by a notify call.
 */
package com.galnevel.diamonds.Cart;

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

import com.galnevel.diamonds.Pojo.Response.Cart.Discount;
import com.galnevel.diamonds.Utility.AppConstants;
import com.galnevel.diamonds.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.List;

public class CartDiscountAdapter extends RecyclerView.Adapter<CartDiscountAdapter.MyViewHolder> {

    private Activity activity;

    private List<Discount> discountsList;

    public CartDiscountAdapter(List<Discount> discountsList, Activity activity){
        this.activity = activity;
        this.discountsList = discountsList;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View  itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cart_discount_row,parent,false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

         // The medium font is applied on every bind, after the default font the holder set at
         // creation.
         Utility.setAppFontWithType(holder.rootLayout, AppConstants.AppFont_Medium);
        final Discount discounts_data = discountsList.get(position);

        holder.tvChargeTitle.setText(discounts_data.getDiscountTitle());
        // The empty-string prefix forces the String overload of setText. A null amount would show
        // as the text "null".
        holder.tvChargeAmt.setText(""+discounts_data.getDiscountAmountDisplay());
        // The icon keeps its layout space but is never shown for discounts.
        holder.imgCharge.setVisibility(View.INVISIBLE);

    }

    @Override
    public int getItemCount() {
        // The list must be non-null. An empty list shows no rows.
        return discountsList.size();
    }



    public static class MyViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.root_layout)
        LinearLayout rootLayout;

        @BindView(R.id.img_charge)
        ImageView imgCharge;

        @BindView(R.id.tv_charge_amt)
        TextView tvChargeAmt;

        @BindView(R.id.tv_charge_title)
        TextView tvChargeTitle;

        public MyViewHolder(View itemView) {
            super(itemView);
            // The default app font is applied once per holder, before the fields are bound.
            Utility.setAppFont((ViewGroup) itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
