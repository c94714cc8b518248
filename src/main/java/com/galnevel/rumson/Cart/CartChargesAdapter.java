/*
 * RecyclerView adapter that lists cart charges, one row per Charge in the given list. Each row is
 * inflated from the charge row layout, and its fonts are applied when the holder is made. On bind,
 * a row shows the charge title and display amount, with the row icon hidden.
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

import com.galnevel.rumson.Pojo.Response.Cart.Charge;
import com.galnevel.rumson.Utility.AppConstants;
import com.galnevel.rumson.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.List;

public class CartChargesAdapter extends RecyclerView.Adapter<CartChargesAdapter.MyViewHolder> {

    boolean isCheckOut;
    private List<Charge> chargesList;
    private Activity activity;
    private CartChargesListner cartChargesListner;

    public CartChargesAdapter(List<Charge> chargesList, Activity activity, CartChargesListner cartChargesListner, boolean isCheckOut) {
        this.activity = activity;
        this.chargesList = chargesList;
        this.cartChargesListner = cartChargesListner;
        this.isCheckOut = isCheckOut;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing false leaves attaching the row to the RecyclerView itself, as it requires.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cart_charges_row, parent, false);

        return new MyViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The amount font is reapplied on every bind because holders are reused across positions.
        Utility.setFont(activity, holder.tvChargeAmt,null, "montserrat_semibold.ttf"
        );

        Charge data = chargesList.get(position);
        holder.tvChargeTitle.setText(data.getChargeTitle());
        // Appending an empty string turns the value into text; a null reference would show as
        // "null".
        holder.tvChargeAmt.setText(data.getChargeAmountDisplay() + "");
        // INVISIBLE keeps the icon's space in the row, unlike GONE.
        holder.imgCharge.setVisibility(View.INVISIBLE);
    }

    @Override
    public int getItemCount() {
        // The list must not be null; its current size is read on each call.
        return chargesList.size();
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
            Utility.setAppFontWithType((ViewGroup) view, AppConstants.AppFont_Semi_Bold);

            ButterKnife.bind(this, view);
        }
    }
}
