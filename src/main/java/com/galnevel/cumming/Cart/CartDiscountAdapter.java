package com.galnevel.cumming.Cart;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.cumming.Pojo.Response.Cart.Discount;
import com.galnevel.cumming.Utility.AppConstants;
import com.galnevel.cumming.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.List;

/**
 * RecyclerView adapter that shows cart discounts, one row per Discount, each with the title and
 * the display amount while the row icon stays hidden. The adapter reads the caller's list directly
 * on every bind and count, so changes to it need an adapter notification before they appear.
 */
public class CartDiscountAdapter extends RecyclerView.Adapter<CartDiscountAdapter.MyViewHolder> {

    private List<Discount> discountsList;
    private Activity activity;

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
            // Sets the default app font once when the holder is created; casting itemView requires
            // the row layout's root to be a ViewGroup.
            Utility.setAppFont((ViewGroup) itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public CartDiscountAdapter(List<Discount> discountsList, Activity activity) {
        this.activity = activity;
        this.discountsList = discountsList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cart_discount_row, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // Sets the medium font on every bind, overriding the default font set in the holder for
        // the views it reaches.
        Utility.setAppFontWithType( holder.rootLayout,AppConstants.AppFont_Medium);
        final Discount discount=discountsList.get(position);
        holder.tvChargeTitle.setText(discount.getDiscountTitle());
        // Appending "" converts the display amount to text; a null reference would show as the
        // word null.
        holder.tvChargeAmt.setText(discount.getDiscountAmountDisplay()+"");
        // INVISIBLE, not GONE, keeps the icon's space in the row.
        holder.imgCharge.setVisibility(View.INVISIBLE);
    }

    @Override
    public int getItemCount() {
        // The list must be non-null; an empty list shows no rows.
        return discountsList.size();
    }
}
