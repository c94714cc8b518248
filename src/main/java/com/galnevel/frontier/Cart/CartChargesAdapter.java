/*
 * RecyclerView adapter that shows one row per Charge in the given list, with the charge's title
 * and display amount. Rows are inflated from cart_charges_row, each holder binds its views once,
 * and onBindViewHolder fills them by position. The adapter keeps the caller's list itself, not a
 * copy, so callers must notify it after changing that list.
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

import com.galnevel.frontier.Pojo.Response.Cart.Charge;
import com.galnevel.frontier.Utility.AppConstants;
import com.galnevel.frontier.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.List;

public class CartChargesAdapter extends RecyclerView.Adapter<CartChargesAdapter.MyViewHolder> {
    private Activity activity;
    private List<Charge> chargesList;
    private CartChargesListner cartChargesListner;
    boolean isCheckOut;

    public CartChargesAdapter(List<Charge> chargesList, Activity activity, CartChargesListner cartChargesListner,boolean isCheckOut) {
        this.activity = activity;
        this.chargesList = chargesList;
        this.cartChargesListner = cartChargesListner;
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
            // Applies the semi-bold app font to every text in the row before the fields are bound;
            // the call takes the whole view group.
            Utility.setAppFontWithType((ViewGroup) view, AppConstants.AppFont_Semi_Bold);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public CartChargesAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent,
                                                              int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.cart_charges_row, parent, false);
        return new CartChargesAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final CartChargesAdapter.MyViewHolder holder, int position) {
        // Runs on every bind and sets the amount's typeface from the named font file, on top of
        // the row font.
        Utility.setFont(activity, holder.tvChargeAmt, null, "montserrat_semibold.ttf");
        Charge charge = chargesList.get(position);
        holder.tvChargeTitle.setText(charge.getChargeTitle());
        // Concatenating with "" turns the display value into a String for setText; a null value
        // shows as the text null.
        holder.tvChargeAmt.setText("" + charge.getChargeAmountDisplay());
        // INVISIBLE rather than GONE keeps the icon's space in the row.
        holder.imgCharge.setVisibility(View.INVISIBLE);
    }

    @Override
    public int getItemCount() {
        // The row count follows the list's size at the moment of the call.
        return chargesList.size();
    }
}
