/*
 * Binds a list of saved payment cards into RecyclerView rows, each with a brand icon, the masked
 * card number and either a delete icon or a default-card tick. Taps on a row or on its delete icon
 * go to the ListAdapterListener with the row position and a flag telling which was tapped. The
 * constructor keeps the caller's list reference, and getItemCount reads its size on each call.
 */
package com.galnevel.crownliquor.Payment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevel.crownliquor.Pojo.Response.Payments.PaymentCardLst;
import com.galnevel.crownliquor.Utility.AppConstants;
import com.galnevel.crownliquor.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.List;

public class PaymentCardsAdapter  extends RecyclerView.Adapter<PaymentCardsAdapter.ViewHolder>  {

    Context context;
    List<PaymentCardLst> vantivAccountsList;
    /**
     * isHideDelete switches rows to selection mode; isPaymentGatewayDefault must also be true
     * before any default tick appears.
     */
    boolean isHideDelete,isPaymentGatewayDefault;
    private ListAdapterListener arrowListener;
    public interface ListAdapterListener {
        /**
         * isDelteBtnClicked is true for the delete icon and false for a tap on the row.
         */
        void onCardClickListener(int position, boolean isDelteBtnClicked);
    }

    @Override
    public PaymentCardsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.payment_method_row, parent, false);;
        return new ViewHolder(view);
    }

    public PaymentCardsAdapter(Context context1, List<PaymentCardLst> vantivAccountsList1, ListAdapterListener arrowListener, boolean isHideDelete, boolean isPaymentGatewayDefault) {

        context = context1;
        vantivAccountsList = vantivAccountsList1;
        this.arrowListener = arrowListener;
        this.isHideDelete = isHideDelete;
        this.isPaymentGatewayDefault = isPaymentGatewayDefault;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {

        final PaymentCardLst itemObject = vantivAccountsList.get(position);
        String paymentBrand = itemObject.getPaymentBrand();

        // The brand is matched by its lower-cased prefix, so "VISA" and "Mastercard" both match. A
        // null or unknown brand keeps whatever image the row already shows.
        if (paymentBrand != null){
            String paymentBrandLower = paymentBrand.toLowerCase();
            if (paymentBrandLower.startsWith("visa")){
                viewHolder.imgCardIcon.setImageResource(R.drawable.viewpager_bg);
            }else if (paymentBrandLower.startsWith("master")){
                viewHolder.imgCardIcon.setImageResource(R.drawable.master_icon);
            }else if (paymentBrandLower.startsWith("american") || paymentBrandLower.startsWith("amex")){
                viewHolder.imgCardIcon.setImageResource(R.drawable.american_icon);
            }else if (paymentBrandLower.startsWith("diners")){
                viewHolder.imgCardIcon.setImageResource(R.drawable.diners_club);
            }else if (paymentBrandLower.startsWith("jcb")){
                viewHolder.imgCardIcon.setImageResource(R.drawable.jcb);
            }else if (paymentBrandLower.startsWith("discover")){
                viewHolder.imgCardIcon.setImageResource(R.drawable.discover);
            }
        }

        if(isHideDelete) {
            // INVISIBLE rather than GONE keeps the tick's space in the layout.
            if (itemObject.getDefaultCard() && isPaymentGatewayDefault) {
                viewHolder.img_profile_selected.setVisibility(View.VISIBLE);
            } else {
                viewHolder.img_profile_selected.setVisibility(View.INVISIBLE);
            }
            viewHolder.img_delete.setVisibility(View.GONE);

        }else{
            // Outside selection mode only the delete icon is set, and the tick keeps the
            // visibility it had from the layout or an earlier bind.
            viewHolder.img_delete.setVisibility(View.VISIBLE);
        }

        // Takes at most the last four characters: "XXXXXXXX1234" (12 chars) gives substring(8) =
        // "1234", while "12" gives max(-2, 0) = 0 and so all of "12".
        final String creditLastDigits = itemObject.getTruncatedCardNumber().substring(Math.max(itemObject.getTruncatedCardNumber().length() - 4, 0));
        viewHolder.tvCardNumber.setText("**** **** **** " + creditLastDigits);
        viewHolder.tvCardNumber.setContentDescription("Card ending with " +creditLastDigits);
        // The expiry is always masked rather than read from the card.
        viewHolder.tvCardExpiry.setText("**/**");

        viewHolder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewHolder.parentView.setContentDescription("Card ending with "+creditLastDigits);
                // position is the value captured at bind time and is passed to the listener
                // unchanged.
                arrowListener.onCardClickListener(position,false);
            }
        });
        viewHolder.img_delete.setContentDescription("Delete card ending with "+creditLastDigits);
        viewHolder.img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                arrowListener.onCardClickListener(position,true);
            }
        });

    }

    @Override
    public int getItemCount() {
        return vantivAccountsList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        View parentView;
        LinearLayout rootLayout;
        ImageView imgCardIcon,img_delete;
        ImageView img_profile_selected;
        TextView tvCardNumber, tvCardExpiry;

        public ViewHolder(View view) {

            super(view);
            parentView = view;
            rootLayout = (LinearLayout) itemView.findViewById(R.id.root_layout);
            // Applies the semi-bold app font to the row's root layout once, when the holder is
            // created.
            Utility.setAppFontWithType(rootLayout, AppConstants.AppFont_Semi_Bold);
            img_profile_selected = (ImageView) itemView.findViewById(R.id.img_profile_selected);
            tvCardExpiry = (TextView) itemView.findViewById(R.id.tv_card_expiry);
            tvCardNumber = (TextView) itemView.findViewById(R.id.tv_card_number);
            imgCardIcon = (ImageView) itemView.findViewById(R.id.img_card_icon);
            img_delete = (ImageView) itemView.findViewById(R.id.img_delete);
        }
    }
}
