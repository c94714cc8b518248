/*
 * Each bind draws a card row from its PaymentCardLst. The row shows a brand icon chosen by name
 * prefix, the last four digits behind a fixed mask, a tick or an empty circle for the default
 * flag, and a CVV field shown only on the selected row when the payment type is 1. The flag lives
 * on the card objects in the shared list, so selection survives rebinding, and getSelectedCardData
 * finds it by scanning. The CVV field writes every change back into the card bound to its row,
 * which is how typed text reaches getSelectedCardData.
 */
package com.galnevel.gemcity.Cart;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.gemcity.Pojo.Response.Payments.PaymentCardLst;
import com.galnevel.gemcity.Utility.AppConstants;
import com.galnevel.gemcity.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The saved cards on the checkout screen, one of them selected: the card whose default flag is
 * set. A tap moves the flag to the tapped card. For payment type 1 the selected card's row also
 * takes the CVV, which is kept on the card itself, so a rebuilt list can carry it over.
 */
public class SelectPaymentAdapter extends RecyclerView.Adapter<SelectPaymentAdapter.ViewHolder> {

    Context context;
    /**
     * Replaced by the constructor's list, which is kept as given, so the caller and the adapter
     * work on the same card objects.
     */
    List<PaymentCardLst> cardsList = new ArrayList<>();
    int paymentTypeId;
    private ListAdapterListener listener;

    public SelectPaymentAdapter(Context context, List<PaymentCardLst> cardsList, int paymentTypeId, ListAdapterListener listener) {
        this.context = context;
        this.cardsList = cardsList;
        this.paymentTypeId = paymentTypeId;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_payment_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final PaymentCardLst card = cardsList.get(position);
        // Brands are matched by lower-cased prefix. For example, "MasterCard" becomes "mastercard"
        // and picks the master icon. An unknown or null brand leaves whatever icon the recycled
        // row last showed.
        if (card.getPaymentBrand() != null) {
            String brandCard = card.getPaymentBrand().toLowerCase();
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
        String number = card.getTruncatedCardNumber() == null ? "" : card.getTruncatedCardNumber();
        // Takes at most the last four characters. "411111111111" gives "1111", "12" gives "12",
        // and null or empty gives an empty suffix because the start index is clamped to 0.
        final String lastDigits = number.substring(Math.max(number.length() - 4, 0));
        holder.tvCardNumber.setText("**** **** **** " + lastDigits);
        // Screen readers get the same last digits through the content description.
        holder.rootLayout.setContentDescription("Card ending with " + lastDigits);

        // The watcher writes into boundCard, so it is cleared while the row's text is reset.
        holder.boundCard = null;
        holder.edtCvv.setText(card.getCVVNo() == null ? "" : card.getCVVNo());
        holder.boundCard = card;

        // Only the default card gets the tick. Its CVV field shows only for payment type 1, and
        // every other row hides the field.
        if (card.getDefaultCard()) {
            holder.imgCardSelected.setImageResource(R.drawable.tick);
            holder.edtCvv.setVisibility(paymentTypeId == 1 ? View.VISIBLE : View.GONE);
        } else {
            holder.imgCardSelected.setImageResource(R.drawable.grey_border_circle);
            holder.edtCvv.setVisibility(View.GONE);
        }

        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selection is exclusive: the tapped position becomes the only default card. Every
                // row then rebinds to redraw ticks and CVV visibility before the listener is told.
                for (int i = 0; i < cardsList.size(); i++) {
                    cardsList.get(i).setDefaultCard(i == position);
                }
                notifyDataSetChanged();
                listener.onCardClickListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return cardsList.size();
    }

    /**
     * The selected card, or null when none is. withCvv trims the CVV typed on its row before it is
     * handed out for sending.
     */
    public PaymentCardLst getSelectedCardData(boolean withCvv) {
        // Returns the first card with the default flag; if several are flagged, the later ones are
        // ignored.
        for (int i = 0; i < cardsList.size(); i++) {
            if (cardsList.get(i).getDefaultCard()) {
                PaymentCardLst card = cardsList.get(i);
                if (withCvv && card.getCVVNo() != null) {
                    // The trim is written back into the card, so the stored CVV stays trimmed
                    // afterwards.
                    card.setCVVNo(card.getCVVNo().trim());
                }
                return card;
            }
        }
        return null;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.root_layout)
        LinearLayout rootLayout;
        @BindView(R.id.img_card_selected)
        ImageView imgCardSelected;
        @BindView(R.id.img_card_icon)
        ImageView imgCardIcon;
        @BindView(R.id.tv_card_number)
        TextView tvCardNumber;
        @BindView(R.id.edt_cvv)
        EditText edtCvv;

        View parentView;
        /**
         * The card this holder currently shows, or null while onBindViewHolder resets the text;
         * the watcher writes only when it is set.
         */
        PaymentCardLst boundCard;

        public ViewHolder(View view) {
            super(view);
            parentView = view;
            Utility.setAppFontWithType((ViewGroup) parentView, AppConstants.AppFont_Semi_Bold);
            ButterKnife.bind(this, parentView);
            // One watcher per holder, added once here, so recycling a row never stacks listeners.
            // The watcher follows the row's current card through boundCard.
            edtCvv.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (boundCard != null) {
                        boundCard.setCVVNo(s.toString());
                    }
                }
            });
        }
    }

    /**
     * Told the position of the card the user selected.
     */
    public interface ListAdapterListener {
        void onCardClickListener(int position);
    }
}
