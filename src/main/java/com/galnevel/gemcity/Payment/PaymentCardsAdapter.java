/*
 * Renders a list of saved payment cards in a RecyclerView. Each row shows a brand icon, the last
 * four digits behind a fixed mask, and a masked expiry. Two constructor flags pick the mode: with
 * delete hidden, a checkmark marks the default card when the gateway flag is also set; otherwise
 * the delete icon is shown. Taps on a row or on its delete icon go to ListAdapterListener with the
 * row position and a delete flag.
 */
package com.galnevel.gemcity.Payment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevel.gemcity.Pojo.Response.Payments.PaymentCardLst;
import com.galnevel.gemcity.Utility.AppConstants;
import com.galnevel.gemcity.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.List;

public class PaymentCardsAdapter extends RecyclerView.Adapter<PaymentCardsAdapter.ViewHolder> {

    Context context;
    /**
     * isHideDelete hides the delete icon and enables the checkmark; isPaymentGatewayDefault must
     * also be true for the default card to be checked.
     */
    boolean isHideDelete, isPaymentGatewayDefault;
    /**
     * Kept by reference, so changes to the caller's list show only after the adapter is notified.
     */
    List<PaymentCardLst> vantivAccountsList;
    private ListAdapterListener arrowListener;

    public PaymentCardsAdapter(Context context, List<PaymentCardLst> vantivAccountsList, ListAdapterListener arrowListener, boolean isHideDeleteOption, boolean defaultCheckPaymentGateway) {
        this.context = context;
        this.vantivAccountsList = vantivAccountsList;
        this.arrowListener = arrowListener;
        this.isHideDelete = isHideDeleteOption;
        this.isPaymentGatewayDefault = defaultCheckPaymentGateway;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.payment_method_row, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final PaymentCardLst paymentCardLst = vantivAccountsList.get(position);
        if (paymentCardLst.getPaymentBrand() != null) {

            // The brand is lowercased and matched by prefix. For example, "AMEX" becomes "amex"
            // and gets american_icon; a brand that matches no prefix sets no image.
            String brandCard = paymentCardLst.getPaymentBrand().toLowerCase();
            if (brandCard.startsWith("visa")) {
                holder.imgCardIcon.setImageResource(R.drawable.visa_icon);
            } else if (brandCard.startsWith("master")) {
                holder.imgCardIcon.setImageResource(R.drawable.master_icon);
            } else if (brandCard.startsWith("american") || brandCard.startsWith("amex")) {
                holder.imgCardIcon.setImageResource(R.drawable.american_icon);
            } else if (brandCard.startsWith("diners")) {
                holder.imgCardIcon.setImageResource(R.drawable.diners_club);
            } else if (brandCard.startsWith("jcb")) {
                holder.imgCardIcon.setImageResource(R.drawable.jcb);
            } else if (brandCard.startsWith("discover")) {
                holder.imgCardIcon.setImageResource(R.drawable.discover);
            }
        }
        if (isHideDelete) {
            // In delete mode this checkmark's visibility is not set here at all.
            if (paymentCardLst.getDefaultCard() && isPaymentGatewayDefault) {
                holder.img_profile_selected.setVisibility(View.VISIBLE);
            } else {
                holder.img_profile_selected.setVisibility(View.INVISIBLE);
            }
            holder.img_delete.setVisibility(View.GONE);
        } else {
            holder.img_delete.setVisibility(View.VISIBLE);
        }
        // Takes the last four characters, or the whole string when it is shorter; the truncated
        // number must not be null. For example, "XXXXXXXXXXXX4242" has length 16, so substring(12)
        // gives "4242", while "42" gives max(-2, 0) = 0 and stays "42".
        final String creditLastDigits = paymentCardLst.getTruncatedCardNumber().substring(Math.max(paymentCardLst.getTruncatedCardNumber().length() - 4, 0));
        holder.tvCardNumber.setText(("**** **** **** " + creditLastDigits));
        holder.tvCardNumber.setContentDescription("Card ending with " + creditLastDigits);
        // The expiry is always masked and is never read from the card.
        holder.tvCardExpiry.setText("**/**");
        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.parentView.setContentDescription("Card ending with " + creditLastDigits);
                // Reports the position captured when this row was bound, with isDelete false.
                arrowListener.onCardClickListener(position, false);
            }
        });
        holder.img_delete.setContentDescription("Delete card ending with " + creditLastDigits);
        holder.img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reports the same position with isDelete true, so one listener method serves both
                // actions.
                arrowListener.onCardClickListener(position, true);
            }
        });

    }

    @Override
    public int getItemCount() {
        return vantivAccountsList.size();
    }

    /**
     * Looks up the row views once per holder and applies the semi-bold app font to the root layout
     * when the holder is created.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        View parentView;
        LinearLayout rootLayout;
        ImageView img_profile_selected, imgCardIcon, img_delete;
        TextView tvCardNumber, tvCardExpiry;

        public ViewHolder(View itemView) {
            super(itemView);
            parentView = itemView;
            rootLayout = itemView.findViewById(R.id.root_layout);
            Utility.setAppFontWithType(rootLayout, AppConstants.AppFont_Semi_Bold);
            img_profile_selected = itemView.findViewById(R.id.img_profile_selected);
            tvCardExpiry = itemView.findViewById(R.id.tv_card_expiry);
            tvCardNumber = itemView.findViewById(R.id.tv_card_number);
            imgCardIcon = itemView.findViewById(R.id.img_card_icon);
            img_delete = itemView.findViewById(R.id.img_delete);
        }

    }

    /**
     * Callback shared by row taps and delete taps; isDelete tells them apart.
     */
    public interface ListAdapterListener {
        void onCardClickListener(int position, boolean isDelete);
    }
}
