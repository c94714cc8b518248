/*
 * A RecyclerView adapter that shows one row per cart charge, with its title and display amount and
 * the row icon hidden. onCreateViewHolder inflates cart_charges_row; the holder applies the
 * semi-bold app font and binds its views. onBindViewHolder fills the row from the charge at that
 * position in the list, which the adapter holds by reference. Callers that change the list must
 * notify the adapter, since getItemCount reads its current size.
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

import com.galnevel.shoreview.Pojo.Response.Cart.Charge;
import com.galnevel.shoreview.R;
import com.galnevel.shoreview.Utility.AppConstants;
import com.galnevel.shoreview.Utility.Utility;

import java.util.List;

public class CartChargesAdapter extends RecyclerView.Adapter<CartChargesAdapter.MyViewHolder> {
    private List<Charge> chargesList;
    private Activity activity;
    private CartChargesListner cartChargesListner;
    boolean isCheckOut;
    /**
     * The list is stored, not copied, so later changes by the caller appear at the next bind.
     */
    public CartChargesAdapter(List<Charge> chargesList, Activity activity, CartChargesListner cartChargesListner, boolean isCheckOut){
        this.activity = activity;
        this.chargesList = chargesList;
        this.cartChargesListner = cartChargesListner ;
        this.isCheckOut = isCheckOut;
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

                // Semi-bold is applied across the whole row view group. It is applied once per
                // holder, not on every bind.
                Utility.setAppFontWithType((ViewGroup) view, AppConstants.AppFont_Semi_Bold);
                ButterKnife.bind(CartChargesAdapter.MyViewHolder.this, view);

            }
        }
        @Override
        public CartChargesAdapter.MyViewHolder onCreateViewHolder (ViewGroup parent,int viewType){
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.cart_charges_row, parent, false);

            return new CartChargesAdapter.MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder (final CartChargesAdapter.MyViewHolder holder ,
        final int position){
            // The amount view gets the montserrat semi-bold font on every bind, over the font set
            // in the holder constructor.
            Utility.setFont(activity, holder.tvChargeAmt, null, "montserrat_semibold.ttf");
            Charge charge = chargesList.get(position);
            holder.tvChargeTitle.setText(charge.getChargeTitle());
            // The string concatenation always gives setText a CharSequence, so a numeric amount is
            // not read as a resource id. A null value shows as the text "null".
            holder.tvChargeAmt.setText(""+charge.getChargeAmountDisplay());
            // INVISIBLE keeps the icon's space in the layout, so rows stay aligned even though no
            // icon is drawn.
            holder.imgCharge.setVisibility(View.INVISIBLE);
        }

        @Override
        public int getItemCount () {
            return chargesList.size();
        }
    }
