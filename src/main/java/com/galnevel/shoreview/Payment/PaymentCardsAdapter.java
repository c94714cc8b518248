/*
 * Shows a list of saved payment cards in a RecyclerView. Each row gets a brand icon, a masked
 * number ending in the last four digits, and either a delete icon or a default-card marker. Taps
 * on a row or on its delete icon go to ListAdapterListener as the bind-time position plus a delete
 * flag, and the caller acts on them against the list it passed in.
 */
package com.galnevel.shoreview.Payment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevel.shoreview.Pojo.Response.Payments.PaymentCardLst;
import com.galnevel.shoreview.R;
import com.galnevel.shoreview.Utility.AppConstants;
import com.galnevel.shoreview.Utility.Utility;

import java.util.List;

public class PaymentCardsAdapter extends RecyclerView.Adapter<PaymentCardsAdapter.ViewHolder> {
    /**
     * When true the adapter is in selection mode: the delete icon is removed and the check mark
     * marks the default card, but only if isPaymentGatewayDefault is also true.
     */
    boolean isHideDelete;
    Context context;
    private ListAdapterListener arrowListener;
    /**
     * The caller's list is kept by reference, so the caller's later changes to it show up after
     * the matching notify calls.
     */
    List<PaymentCardLst> vantivAccountsList;
    boolean isPaymentGatewayDefault;

    public PaymentCardsAdapter(Context context, List<PaymentCardLst> vantivAccountsList, final ListAdapterListener arrowListener, boolean isHideDelete,
                               boolean isPaymentGatewayDefault) {
        this.context = context;
        this.vantivAccountsList = vantivAccountsList;
        this.arrowListener = arrowListener;
        this.isHideDelete = isHideDelete;
        this.isPaymentGatewayDefault = isPaymentGatewayDefault;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.payment_method_row, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final PaymentCardLst paymentLst = vantivAccountsList.get(position);
        String payment = paymentLst.getPaymentBrand();
        // Brands are matched by lowercase prefix, so "MasterCard" matches "master". A null or
        // unknown brand sets no icon, leaving whatever the recycled holder showed before.
        if (payment != null) {

            payment = payment.toLowerCase();
            if (payment.startsWith("visa")) {
                holder.imgCardIcon.setImageResource(R.drawable.visa_icon);
            } else if (payment.startsWith("master")) {
                holder.imgCardIcon.setImageResource(R.drawable.master_icon);
            } else if (payment.startsWith("american") || payment.startsWith("amex")) {
                holder.imgCardIcon.setImageResource(R.drawable.american_icon);
            } else if (payment.startsWith("diners")) {
                holder.imgCardIcon.setImageResource(R.drawable.diners_club);
            } else if (payment.startsWith("jcb")) {
                holder.imgCardIcon.setImageResource(R.drawable.jcb);
            } else if (payment.startsWith("discover")) {
                holder.imgCardIcon.setImageResource(R.drawable.discover);
            }

        }

        if (isHideDelete) {
            if (paymentLst.getDefaultCard() && isPaymentGatewayDefault) {
                holder.img_profile_selected.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the marker's space, so rows stay aligned
                // whether or not they are marked.
                holder.img_profile_selected.setVisibility(View.INVISIBLE);
            }
            holder.img_delete.setVisibility(View.GONE);

        } else {
            holder.img_delete.setVisibility(View.VISIBLE);
        }

        // Takes at most the last four characters. "411111XXXXXX1111" (16 chars) starts at 12 and
        // gives "1111"; "12" starts at max(-2, 0) = 0 and is kept whole.
        final String creditLastDigits = paymentLst.getTruncatedCardNumber().substring(Math.max(paymentLst.getTruncatedCardNumber().length() - 4, 0));

        holder.tvCardNumber.setText("**** **** **** " + creditLastDigits);
        holder.tvCardNumber.setContentDescription("Card ending with " + creditLastDigits);
        // The expiry is always shown masked, whatever the card data holds.
        holder.tvCardExpiry.setText("**/**");

        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.parentView.setContentDescription("Card ending with " + creditLastDigits);
                // A row tap reports isDelete false, while the delete icon below reports true for
                // the same position.
                arrowListener.onCardClickListener(position, false);
            }
        });
        holder.img_delete.setContentDescription("Delete card ending with " + creditLastDigits);
        holder.img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                arrowListener.onCardClickListener(position, true);
            }
        });
    }

    @Override
    public int getItemCount() {
        return vantivAccountsList.size();
    }

    /**
     * Looks up the row's views once per inflated layout and applies the semi-bold app font to the
     * root layout, so binding only sets content.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvCardNumber, tvCardExpiry;
        LinearLayout rootLayout;
        ImageView img_profile_selected, img_delete;
        View parentView;
        ImageView imgCardIcon;

        public ViewHolder(View view) {
            super(view);
            parentView = view;
            rootLayout = itemView.findViewById(R.id.root_layout);
            Utility.setAppFontWithType(rootLayout, AppConstants.AppFont_Semi_Bold);
            img_profile_selected = itemView.findViewById(R.id.img_profile_selected);
            tvCardExpiry = itemView.findViewById(R.id.tv_card_expiry);
            tvCardNumber = itemView.findViewById(R.id.tv_card_number);
            imgCardIcon = itemView.findViewById(R.id.img_card_icon);
            img_delete = itemView.findViewById(R.id.img_delete);
        }
    }


    public interface ListAdapterListener {
        void onCardClickListener(int position, boolean isDelete);
    }

}
