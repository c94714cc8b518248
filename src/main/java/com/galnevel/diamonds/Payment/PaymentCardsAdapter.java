/*
 * Binds a list of saved payment cards to RecyclerView rows. Each row shows a brand icon chosen
 * from the brand name, the card number masked down to its last four characters and a masked
 * expiry. Taps are reported to a ListAdapterListener with the row position and whether the delete
 * icon was tapped. isHideDelete switches rows between a selection view, where a mark shows the
 * default card, and a view with a delete button.
 */
package com.galnevel.diamonds.Payment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevel.diamonds.Pojo.Response.Payments.PaymentCardLst;
import com.galnevel.diamonds.Utility.AppConstants;
import com.galnevel.diamonds.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.List;

public class PaymentCardsAdapter extends RecyclerView.Adapter<PaymentCardsAdapter.ViewHolder> {

    Context context;
    /**
     * isHideDelete hides the delete icons and enables the default-card mark.
     * isPaymentGatewayDefault must also be true for that mark to appear.
     */
    boolean isHideDelete, isPaymentGatewayDefault;
    private ListAdapterListener arrowListener;
    /**
     * Held by reference, not copied. getItemCount and binding read it directly, so the owner must
     * notify the adapter after changing it.
     */
    List<PaymentCardLst> vantivAccountsList;

    public PaymentCardsAdapter(Context context, List<PaymentCardLst> vantivAccountsList, ListAdapterListener arrowListener, boolean isHideDelete, boolean isPaymentGatewayDefault) {
        this.context = context;
        this.vantivAccountsList = vantivAccountsList;
        this.arrowListener = arrowListener;
        this.isHideDelete = isHideDelete;
        this.isPaymentGatewayDefault = isPaymentGatewayDefault;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.payment_method_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final PaymentCardLst vantivAccountsLst = vantivAccountsList.get(position);
        String paymentBrand = vantivAccountsLst.getPaymentBrand();
        // The brand is lowercased and matched by prefix; for example, "MasterCard" becomes
        // "mastercard" and gets master_icon. A null or unmatched brand sets no image, so the icon
        // keeps whatever the layout or an earlier binding left.
        if (paymentBrand != null) {
            paymentBrand = paymentBrand.toLowerCase();
            if (paymentBrand.startsWith("visa")) {
                holder.imgCardIcon.setImageResource(R.drawable.viewpager_bg);
            } else if (paymentBrand.startsWith("master")) {
                holder.imgCardIcon.setImageResource(R.drawable.master_icon);
            } else if (paymentBrand.startsWith("american") || paymentBrand.startsWith("amex")) {
                holder.imgCardIcon.setImageResource(R.drawable.american_icon);
            } else if (paymentBrand.startsWith("diners")) {
                holder.imgCardIcon.setImageResource(R.drawable.diners_club);
            } else if (paymentBrand.startsWith("jcb")) {
                holder.imgCardIcon.setImageResource(R.drawable.jcb);
            } else if (paymentBrand.startsWith("discover")) {
                holder.imgCardIcon.setImageResource(R.drawable.discover);
            }
        }
        if (isHideDelete) {
            // The mark is visible only when this card is the default and the gateway is the
            // default. Otherwise INVISIBLE keeps the row's spacing.
            if (vantivAccountsLst.getDefaultCard() && isPaymentGatewayDefault) {
                holder.img_profile_selected.setVisibility(View.VISIBLE);
            } else {
                holder.img_profile_selected.setVisibility(View.INVISIBLE);
            }
            holder.img_delete.setVisibility(View.GONE);
        } else {
            // In this mode the selection mark's visibility is left as the layout or an earlier
            // binding set it.
            holder.img_delete.setVisibility(View.VISIBLE);
        }
        // Keeps the last four characters, or all of them if the string is shorter. "XXXXXXXX1234"
        // (length 12) gives substring(8) = "1234", while "12" gives substring(0) = "12". A null
        // truncated number throws here.
        final String creditLastDigits = vantivAccountsLst.getTruncatedCardNumber().substring(Math.max(vantivAccountsLst.getTruncatedCardNumber().length() - 4, 0));
        holder.tvCardNumber.setText("**** **** **** " + creditLastDigits);
        holder.tvCardNumber.setContentDescription("Card ending with " + creditLastDigits);
        // The expiry is always shown masked, and the card's real expiry is never read.
        holder.tvCardExpiry.setText("**/**");


        // position is captured at bind time, so the callback reports the index the row had when it
        // was last bound.
        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.parentView.setContentDescription("Card ending with " + creditLastDigits);
                arrowListener.onCardClickListener(position, false);
            }
        });
        holder.img_delete.setContentDescription("Delete card ending with " + creditLastDigits);
        holder.img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the same position as a row tap, with isDelete set to true so the listener
                // can tell the two apart.
                arrowListener.onCardClickListener(position, true);
            }
        });


    }


    @Override
    public int getItemCount() {
        return vantivAccountsList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        View parentView;
        TextView tvCardExpiry, tvCardNumber;
        ImageView img_profile_selected, imgCardIcon, img_delete;
        LinearLayout rootLayout;

        /**
         * View lookups and the semi-bold font are applied once per holder, not on every bind.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            this.parentView = itemView;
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
     * position indexes the list that was passed to the adapter's constructor.
     */
    public interface ListAdapterListener {
        public void onCardClickListener(int position, boolean isDelete);
    }
}
