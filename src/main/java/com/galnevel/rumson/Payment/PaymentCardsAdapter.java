/*
 * Binds a list of saved payment cards to rows, each with a brand icon, a masked number and an
 * optional delete button. Taps on a row and on its delete icon both report the row position to a
 * ListAdapterListener, with a flag to tell them apart. With isHideDelete the rows act as a picker:
 * delete is hidden, and a mark shows the default card when isPaymentGatewayDefault is also true.
 */
package com.galnevel.rumson.Payment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevel.rumson.Pojo.Response.Payments.PaymentCardLst;
import com.galnevel.rumson.Utility.AppConstants;
import com.galnevel.rumson.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.List;

public class PaymentCardsAdapter extends RecyclerView.Adapter<PaymentCardsAdapter.ViewHolder> {

    Context context;
    List<PaymentCardLst> vantivAccountsList;
    private ListAdapterListener arrowListener;
    /**
     * When true, rows hide the delete button and set the default-card mark. When false, the delete
     * button shows and the mark is left as the layout has it.
     */
    boolean isHideDelete;
    /**
     * Only read when isHideDelete is true. When false, the default mark is hidden on every row.
     */
    boolean isPaymentGatewayDefault;

    /**
     * The list reference is kept as given, so changes to it appear only after the adapter is
     * notified.
     */
    public PaymentCardsAdapter(Context context, List<PaymentCardLst> vantivAccountsList,
                               ListAdapterListener _arrowListener, boolean isHideDelete,boolean isPaymentGatewayDefault) {
        this.vantivAccountsList = vantivAccountsList;
        this.context = context;
        this.arrowListener = _arrowListener;
        this.isHideDelete = isHideDelete;
        this.isPaymentGatewayDefault = isPaymentGatewayDefault;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemLayoutView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.payment_method_row, parent, false);
        return new ViewHolder(itemLayoutView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        final PaymentCardLst card = vantivAccountsList.get(position);

        // The brand is lower-cased and matched by prefix, so "VISA Debit" and "MasterCard" each
        // get their icon. A null or unknown brand sets no icon here.
        String pb = card.getPaymentBrand();
        if (pb != null) {
            String paymentBrand = pb.toLowerCase();
            if (paymentBrand.startsWith("visa")) {
                holder.imgCardIcon.setImageResource(R.drawable.visa_icon);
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

        if (isHideDelete){
            if (card.getDefaultCard() && isPaymentGatewayDefault) {
                holder.img_profile_selected.setVisibility(View.VISIBLE);
            } else {
                holder.img_profile_selected.setVisibility(View.INVISIBLE);
            }
            holder.img_delete.setVisibility(View.GONE);
        }else{
            holder.img_delete.setVisibility(View.VISIBLE);
        }
        // Keeps the last four characters, or the whole string if it is shorter: "XXXXXXXXXXXX1111"
        // gives "1111", and "12" gives "12". A null truncated number would throw.
        final String creditLastDigits = card.getTruncatedCardNumber().substring(Math.max(card.getTruncatedCardNumber().length() - 4, 0));
        holder.tvCardNumber.setText("**** **** **** " + creditLastDigits);
        holder.tvCardNumber.setContentDescription("Card ending with " + creditLastDigits);
        // The expiry is always shown masked, whatever the card holds.
        holder.tvCardExpiry.setText("**/**");

        // The listener captures the position at bind time. The row's content description is set
        // only when it is clicked.
        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.parentView.setContentDescription("Card ending with " + creditLastDigits);
                arrowListener.onCardClickListener(position, false);
            }
        });

        holder.img_delete.setContentDescription("Delete card ending with " + creditLastDigits);

        // Delete taps pass true, so the listener can tell them apart from row taps that use the
        // same position.
        holder.img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                arrowListener.onCardClickListener(position, true);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, since the constructor does not check it.
        return vantivAccountsList.size();
    }

    public interface ListAdapterListener {
        /**
         * isDelteBtn is true for the delete icon and false for a tap on the row itself.
         */
        void onCardClickListener(int position, boolean isDelteBtn);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        View parentView;
        LinearLayout rootLayout;
        ImageView img_profile_selected;
        TextView tvCardExpiry, tvCardNumber;
        ImageView imgCardIcon, img_delete;

        /**
         * Looks up every row view once per holder and passes the root layout to
         * Utility.setAppFontWithType with the semibold constant.
         */
        public ViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            parentView = itemLayoutView;
            rootLayout = itemView.findViewById(R.id.root_layout);
            Utility.setAppFontWithType(rootLayout, AppConstants.AppFont_Semi_Bold);
            img_profile_selected = itemView.findViewById(R.id.img_profile_selected);
            tvCardExpiry = itemView.findViewById(R.id.tv_card_expiry);
            tvCardNumber = itemView.findViewById(R.id.tv_card_number);
            imgCardIcon = itemView.findViewById(R.id.img_card_icon);
            img_delete = itemView.findViewById(R.id.img_delete);
        }
    }
}
