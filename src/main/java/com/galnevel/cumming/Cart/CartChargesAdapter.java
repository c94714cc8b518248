/*
 * RecyclerView adapter that shows cart charges, one row per Charge, each with the title and the
 * display amount while the row icon stays hidden. The adapter keeps the caller's list by reference
 * and reads it on every bind and count, so changes to that list appear only once the adapter is
 * notified.
 */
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

import com.galnevel.cumming.Pojo.Response.Cart.Charge;
import com.galnevel.cumming.Utility.AppConstants;
import com.galnevel.cumming.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.List;

public class CartChargesAdapter extends RecyclerView.Adapter<CartChargesAdapter.MyViewHolder> {

    private List<Charge> chargesList;
    private Activity activity;
    private CartChargesListner cartChargesListner;
    boolean isCheckOut;

    /**
     * Each holder sets the semi-bold app font on its row, then binds its views.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.root_layout) LinearLayout rootLayout;
        @BindView(R.id.img_charge) ImageView imgCharge;
        @BindView(R.id.tv_charge_amt) TextView tvChargeAmt;
        @BindView(R.id.tv_charge_title) TextView tvChargeTitle;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Casts itemView to ViewGroup, so the root of the row layout must be a ViewGroup.
            Utility.setAppFontWithType((ViewGroup) itemView, AppConstants.AppFont_Semi_Bold);
            ButterKnife.bind(this,itemView);
        }
    }

    public CartChargesAdapter(List<Charge> chargesList, Activity activity, CartChargesListner cartChargesListner, boolean isCheckOut) {
        this.activity = activity;
        this.chargesList = chargesList;
        this.cartChargesListner = cartChargesListner;
        this.isCheckOut = isCheckOut;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cart_charges_row, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Reapplies a named font file to the amount view on every bind, on top of the font set
        // when the holder was created.
        Utility.setFont(activity, holder.tvChargeAmt, null, "montserrat_semibold.ttf");
        final Charge charge=chargesList.get(position);
        holder.tvChargeTitle.setText(charge.getChargeTitle());
        // Appending "" turns whatever getChargeAmountDisplay returns into text; a null reference
        // would show as the word null.
        holder.tvChargeAmt.setText(charge.getChargeAmountDisplay()+"");
        // INVISIBLE keeps the icon's space in the row, so titles and amounts line up as if the
        // icon were there.
        holder.imgCharge.setVisibility(View.INVISIBLE);
    }

    @Override
    public int getItemCount() {
        // The list must be non-null; an empty list shows no rows.
        return chargesList.size();
    }
}
