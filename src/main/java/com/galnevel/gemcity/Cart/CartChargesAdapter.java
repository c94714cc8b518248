/*
 * Shows the cart's charges in a RecyclerView, one row per Charge with its title and display
 * amount. The list is held by reference, so the row count follows its size at each getItemCount
 * call, and the activity is used for font loading. Each view holder sets the app font and binds
 * its views once when created, and binding fills the text for the given position.
 */
package com.galnevel.gemcity.Cart;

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

import com.galnevel.gemcity.Pojo.Response.Cart.Charge;
import com.galnevel.gemcity.Utility.AppConstants;
import com.galnevel.gemcity.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.List;

public class CartChargesAdapter extends RecyclerView.Adapter<CartChargesAdapter.MyViewHolder> {
    private Activity activity;
    private List<Charge> chargesList;
    boolean isCheckOut;
    private CartChargesListner cartChargesListner;

    public CartChargesAdapter(List<Charge> chargesList, Activity activity, CartChargesListner cartChargesListner, boolean isCheckout) {
        this.activity = activity;
        this.chargesList = chargesList;
        this.cartChargesListner = cartChargesListner;
        this.isCheckOut = isCheckout;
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
            // The font is applied to the whole row before the fields are bound, so it reaches
            // every text view in the row.
            Utility.setAppFontWithType((ViewGroup) view, AppConstants.AppFont_Semi_Bold);
            ButterKnife.bind(this, view);

        }
    }

    @Override
    public CartChargesAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cart_charges_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Sets the amount's face from montserrat_semibold.ttf on every bind, on top of the
        // row-wide font set in the holder.
        Utility.setFont(activity, holder.tvChargeAmt, null, "montserrat_semibold.ttf");
        Charge charges = chargesList.get(position);
        holder.tvChargeTitle.setText(charges.getChargeTitle());
        // Concatenating with an empty string turns the display amount into text; a null value
        // would show as the word null.
        holder.tvChargeAmt.setText("" + charges.getChargeAmountDisplay());
        // INVISIBLE hides the icon but keeps the space it takes in the layout.
        holder.imgCharge.setVisibility(View.INVISIBLE);

    }


    @Override
    public int getItemCount() {
        // The list must be non-null, since its size is read directly.
        return chargesList.size();
    }

}
