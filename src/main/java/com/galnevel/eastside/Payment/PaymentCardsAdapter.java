/*
 * RecyclerView adapter that lists saved payment cards. Each row shows a brand icon, a masked
 * number with its last four digits, and either a delete icon or a default-card mark. Row taps and
 * delete taps both go to ListAdapterListener with the bound position and a flag that tells them
 * apart. The list is kept by reference, and getItemCount reads its size on every call.
 */
package com.galnevel.eastside.Payment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevel.eastside.Pojo.Response.Payments.PaymentCardLst;
import com.galnevel.eastside.Utility.AppConstants;
import com.galnevel.eastside.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.List;

public class PaymentCardsAdapter extends RecyclerView.Adapter<PaymentCardsAdapter.ViewHolder> {

    Context context;
    List<PaymentCardLst> vantivAccountsList;
    private ListAdapterListener arrowListener;
    /**
     * When true, the delete icon is hidden and the selected mark appears only on the default card,
     * and only if isPaymentGatewayDefault is also true.
     */
    boolean isHideDelete;
    boolean isPaymentGatewayDefault;
    public PaymentCardsAdapter(Context context, List<PaymentCardLst> vantivAccountsList, ListAdapterListener listAdapterListener, boolean isHideDelete, boolean isPaymentGatewayDefault) {
        this.context = context;
        this.vantivAccountsList = vantivAccountsList;
        this.arrowListener = listAdapterListener;
        this.isHideDelete = isHideDelete;
        this.isPaymentGatewayDefault = isPaymentGatewayDefault;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // this is creating the view by inflating layout
        View itemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.payment_method_row, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The brand is matched by lowercase prefix, so "MasterCard" and "master" both pick the
        // master icon. A null or unmatched brand leaves the icon as the holder already had it.
        final PaymentCardLst paymentCardLst = vantivAccountsList.get(position);
        if (paymentCardLst.getPaymentBrand() != null) {
            String paymentBrand = paymentCardLst.getPaymentBrand().toLowerCase();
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
        // When deletion is shown, img_profile_selected is not touched and keeps its current
        // visibility.
        if(isHideDelete){
            if(paymentCardLst.getDefaultCard() && isPaymentGatewayDefault){
                holder.img_profile_selected.setVisibility(View.VISIBLE);
            }else{
                holder.img_profile_selected.setVisibility(View.INVISIBLE);
            }
            holder.img_delete.setVisibility(View.GONE);
        }else {
            holder.img_delete.setVisibility(View.VISIBLE);
        }

        // Takes the last four characters, and Math.max keeps shorter strings whole: "XXXX4242"
        // gives "4242", while "12" gives "12". The truncated number must be non-null.
        final String creditLastDigits = paymentCardLst.getTruncatedCardNumber().substring(Math.max(paymentCardLst.getTruncatedCardNumber().length() - 4, 0));

        holder.tvCardNumber.setText("**** **** **** " + creditLastDigits);
        holder.tvCardNumber.setContentDescription("Card ending with "+creditLastDigits);
        // The expiry is always shown masked, whatever the card data holds.
        holder.tvCardExpiry.setText("**/**");

        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.parentView.setContentDescription("Card ending with "+creditLastDigits);
                // position is captured at bind time. false marks a tap on the row itself.
                arrowListener.onCardClickListener(position, false);
            }
        });


        holder.img_delete.setContentDescription("Delete card ending with "+creditLastDigits);
        holder.img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // true tells the listener the delete icon was tapped.
                arrowListener.onCardClickListener(position, true);
            }
        });

    }

    @Override
    public int getItemCount() {
            return vantivAccountsList.size();
    }

    /**
     * Looks up the row views once and applies the semi-bold app font to the root layout.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgCardIcon,img_profile_selected, img_delete;
        TextView tvCardNumber, tvCardExpiry;
        View parentView;
        LinearLayout rootLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            this.parentView = itemView;
            rootLayout = (LinearLayout) itemView.findViewById(R.id.root_layout);
            Utility.setAppFontWithType(rootLayout, AppConstants.AppFont_Semi_Bold);
            img_profile_selected = (ImageView) itemView.findViewById(R.id.img_profile_selected);
            tvCardExpiry = (TextView) itemView.findViewById(R.id.tv_card_expiry);
            tvCardNumber = (TextView) itemView.findViewById(R.id.tv_card_number);
            imgCardIcon = (ImageView) itemView.findViewById(R.id.img_card_icon);
            img_delete = (ImageView) itemView.findViewById(R.id.img_delete);

        }
    }

    /**
     * isDeleteClick separates a delete tap (true) from a row tap (false) for the same position.
     */
    public interface ListAdapterListener {
        void onCardClickListener(int position, boolean isDeleteClick);
    }
}
