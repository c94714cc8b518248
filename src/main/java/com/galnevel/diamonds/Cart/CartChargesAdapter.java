/*
 * RecyclerView adapter that shows the cart's charges, one row per Charge in the supplied list.
 * Each row is inflated from the charge row layout and bound through MyViewHolder. The row is then
 * filled with the charge's title and display amount, with the amount set in a semibold font. The
 * adapter keeps the caller's list reference rather than a copy, so the caller must call the
 * adapter's notify methods after changing that list.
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

import com.galnevel.diamonds.Pojo.Response.Cart.Charge;
import com.galnevel.diamonds.Utility.AppConstants;
import com.galnevel.diamonds.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.List;

public class CartChargesAdapter extends RecyclerView.Adapter<CartChargesAdapter.MyViewHolder> {

    private Activity activity;

    private List<Charge> chargesList;

    private CartChargesListner cartChargesListner;

    boolean isCheckOut;

    public CartChargesAdapter(List<Charge> chargessList, Activity activity, CartChargesListner cartChargesListner, boolean isCheckOut){
        this.activity = activity;
        this.chargesList = chargessList;
        this.cartChargesListner = cartChargesListner;
        this.isCheckOut = isCheckOut;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View  itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cart_charges_row,parent,false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // The amount font is set on every bind, so recycled rows always get it back.
        Utility.setFont(activity, holder.tvChargeAmt, null, "montserrat_semibold.ttf");
        final Charge chargesList_data = chargesList.get(position);

        holder.tvChargeTitle.setText(chargesList_data.getChargeTitle());
        // The empty-string prefix forces the String overload of setText whatever type the amount
        // has. A null amount would show as the text "null".
        holder.tvChargeAmt.setText("" + chargesList_data.getChargeAmountDisplay());

        // The charge icon keeps its space in the row but stays hidden.
        holder.imgCharge.setVisibility(View.INVISIBLE);

    }

    @Override
    public int getItemCount() {
        // The list must be non-null. An empty list shows no rows.
        return chargesList.size();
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
            // Sets the semibold font on the row's views once, when the holder is created, and then
            // binds the fields from the same row.
            Utility.setAppFontWithType((ViewGroup) itemView, AppConstants.AppFont_Semi_Bold);
            ButterKnife.bind(this,itemView);

        }
    }



}
