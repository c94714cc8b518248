/*
 * RecyclerView adapter that shows one row per cart charge, with the charge title and its display
 * amount. Rows are inflated from cart_charges_row, their views are bound in MyViewHolder, and
 * onBindViewHolder fills them from the list at the given position. The charge icon is hidden on
 * every row.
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

import com.galnevel.crownliquor.Pojo.Response.Cart.Charge;
import com.galnevel.crownliquor.Utility.AppConstants;
import com.galnevel.crownliquor.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.List;

public class CartChargesAdapter extends RecyclerView.Adapter<CartChargesAdapter.MyViewHolder> {


    private List<Charge> chargesList;
    private Activity activity;
    private CartChargesListner cartChargesListner;
    boolean isCheckOut;

    /**
     * The list is read by position on every bind and for the item count, so it must not be null.
     */
    public CartChargesAdapter(List<Charge> chargesList, Activity activity, CartChargesListner cartChargesListner, boolean isCheckOut) {
        this.activity = activity;
        this.chargesList = chargesList;
        this.cartChargesListner = cartChargesListner;
        this.isCheckOut = isCheckOut;

    }

    @Override
    public CartChargesAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cart_charges_row, parent, false);

        return new CartChargesAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {


        // Runs on every bind and applies to the amount text only, on top of the semi-bold font the
        // holder set for the whole row.
        Utility.setFont(activity, holder.tvChargeAmt, null, "montserrat_semibold.ttf");


        final Charge charge = chargesList.get(position);
        holder.tvChargeTitle.setText(charge.getChargeTitle());
        // Concatenating with an empty string turns the display amount into text whatever its type;
        // a null value shows as the word null.
        holder.tvChargeAmt.setText("" + charge.getChargeAmountDisplay());

        // INVISIBLE hides the icon but keeps the space it takes in the row.
        holder.imgCharge.setVisibility(View.INVISIBLE);


    }


    @Override
    public int getItemCount() {
        return chargesList.size();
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
            // Applies the semi-bold app font type to the row view once, when the holder is
            // created; ButterKnife.bind then fills the four fields.
            Utility.setAppFontWithType((ViewGroup)view, AppConstants.AppFont_Semi_Bold);
            ButterKnife.bind(this, view);
        }
    }
}
