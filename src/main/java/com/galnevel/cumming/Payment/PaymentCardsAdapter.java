/*
 * Renders each PaymentCardLst as a row showing a brand icon, a masked number and a masked expiry,
 * and reports taps through ListAdapterListener with the row position and whether the delete icon
 * was pressed. The isHideDeleteImg flag switches rows into selection mode: the delete icon is
 * hidden, and a tick marks the default card when isPaymentGtwDefault is also true. The adapter
 * keeps the caller's list as given and takes its item count from it.
 */
package com.galnevel.cumming.Payment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevel.cumming.Pojo.Response.Payments.PaymentCardLst;
import com.galnevel.cumming.Utility.AppConstants;
import com.galnevel.cumming.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.List;

public class PaymentCardsAdapter extends RecyclerView.Adapter<PaymentCardsAdapter.ViewHolder> {
    /**
     * Receives both row taps and delete taps; it must be non-null, because the click handlers call
     * it without a check.
     */
    private ListAdapterListener arrowListener;
    Context context;
    List<PaymentCardLst> vantivAccountsList;
    /**
     * Both flags are fixed at construction, so changing the mode requires a new adapter.
     */
    boolean isHideDelete,isPaymentGatewayDefault;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout rootLayout;
        View parentView;
        ImageView img_delete;
        ImageView img_profile_selected;
        TextView tvCardExpiry;
        TextView tvCardNumber;
        ImageView imgCardIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            parentView = itemView;
            rootLayout = (LinearLayout) itemView.findViewById(R.id.root_layout);
            // Applies the semi-bold app font once, when the holder is created, rather than on
            // every bind.
            Utility.setAppFontWithType(rootLayout, AppConstants.AppFont_Semi_Bold);

            img_profile_selected = itemView.findViewById(R.id.img_profile_selected);
            tvCardExpiry = itemView.findViewById(R.id.tv_card_expiry);
            tvCardNumber = itemView.findViewById(R.id.tv_card_number);
            imgCardIcon = itemView.findViewById(R.id.img_card_icon);
            img_delete = itemView.findViewById(R.id.img_delete);
        }
    }

    public PaymentCardsAdapter(Context context, List<PaymentCardLst> vantivAccountsList, ListAdapterListener listAdapterListener,
                               boolean isHideDeleteImg,boolean isPaymentGtwDefault
    ) {
        this.context = context;
        this.vantivAccountsList = vantivAccountsList;
        this.arrowListener = listAdapterListener;
        this.isHideDelete = isHideDeleteImg;
        this.isPaymentGatewayDefault = isPaymentGtwDefault;
    }

    @Override
    public PaymentCardsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.payment_method_row, parent, false);
        return new PaymentCardsAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final PaymentCardsAdapter.ViewHolder holder, final int position) {
        final PaymentCardLst cardLst = vantivAccountsList.get(position);
        String brand = cardLst.getPaymentBrand();
        // Brands are matched by prefix without regard to case, so "MasterCard" and "mastercard"
        // both match "master"; a null or unlisted brand sets no icon.
        if (brand != null) {
            brand = brand.toLowerCase();
            if (brand.startsWith("visa")) {
                holder.imgCardIcon.setImageResource(R.drawable.viewpager_bg);
            } else if (brand.startsWith("master")) {
                holder.imgCardIcon.setImageResource(R.drawable.master_icon);
            } else if (brand.startsWith("american") || brand.startsWith("amex")) {
                holder.imgCardIcon.setImageResource(R.drawable.american_icon);
            } else if (brand.startsWith("diners")) {
                holder.imgCardIcon.setImageResource(R.drawable.diners_club);
            } else if (brand.startsWith("jcb")) {
                holder.imgCardIcon.setImageResource(R.drawable.jcb);
            } else if (brand.startsWith("discover")) {
                holder.imgCardIcon.setImageResource(R.drawable.discover);
            }
        }

        // In selection mode the tick is made INVISIBLE rather than GONE, so it keeps its space in
        // the row whether or not the card is the default.
        if(isHideDelete){
            if((cardLst.getDefaultCard()==true)&&(isPaymentGatewayDefault)){
                holder.img_profile_selected.setVisibility(View.VISIBLE);
            }else{
                holder.img_profile_selected.setVisibility(View.INVISIBLE);
            }
            holder.img_delete.setVisibility(View.GONE);
        }else{
            holder.img_delete.setVisibility(View.VISIBLE);
        }

        // Takes the last four characters: for "XXXXXXXXXXXX1234" the start is 16 - 4 = 12, giving
        // "1234"; for a two-character value the start is max(-2, 0) = 0, so both characters are
        // kept.
        final String creditLastDigits = cardLst.getTruncatedCardNumber().
                substring(Math.max(cardLst.getTruncatedCardNumber().length() - 4, 0));
        holder.tvCardNumber.setText("**** **** **** " + creditLastDigits);
        holder.tvCardNumber.setContentDescription("Card ending with "+
                creditLastDigits);
        // The expiry is never shown; every row displays this fixed mask.
        holder.tvCardExpiry.setText("**/**");
        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.parentView.setContentDescription("Card ending with "+
                        creditLastDigits);
                // Passes the position captured at bind time, with false meaning the row itself was
                // tapped.
                arrowListener.onCardClickListener(position, false);
            }
        });
        holder.img_delete.setContentDescription("Delete card ending with "+
                creditLastDigits);
        holder.img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the same position, with true signalling a delete request.
                arrowListener.onCardClickListener(position, true);
            }
        });
    }

    @Override
    public int getItemCount() {
        return vantivAccountsList.size();
    }

    public interface ListAdapterListener {
        /**
         * position indexes the list given to the constructor.
         */
        void onCardClickListener(int position, boolean isDeleteClicked);
    }
}
