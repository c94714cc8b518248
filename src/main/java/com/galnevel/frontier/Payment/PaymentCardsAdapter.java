/*
 * Shows saved payment cards in a RecyclerView, one row per PaymentCardLst. Each row gets a brand
 * icon, a masked card number and click handlers that report the row position to
 * ListAdapterListener, with a flag that tells a delete tap from a row tap. The isHideDelete flag
 * chooses between showing the delete icon and showing a default-card marker instead.
 */
package com.galnevel.frontier.Payment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevel.frontier.Pojo.Response.Payments.PaymentCardLst;
import com.galnevel.frontier.Utility.AppConstants;
import com.galnevel.frontier.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.List;

public class PaymentCardsAdapter extends RecyclerView.Adapter<PaymentCardsAdapter.ViewHolder> {
	private ListAdapterListener arrowListener;
	Context context;
	List<PaymentCardLst> vantivAccountsList;
	/**
	 * When true, rows hide the delete icon and may show the default marker.
	 */
	boolean isHideDelete;
	/**
	 * Must be true, together with the card's own default flag, for the default marker to appear.
	 */
	boolean isPaymentGatewayDefault;

	public PaymentCardsAdapter(Context context, List<PaymentCardLst> vantivAccountsList, ListAdapterListener arrowListener, boolean isHideDelete, boolean isPaymentGatewayDefault) {
		this.context = context;
		this.vantivAccountsList = vantivAccountsList;
		this.arrowListener = arrowListener;
		this.isHideDelete = isHideDelete;
		this.isPaymentGatewayDefault = isPaymentGatewayDefault;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		View profileView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.payment_method_row, viewGroup, false);
		return new ViewHolder(profileView);
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, final int position) {
		final PaymentCardLst paymentCardLst = vantivAccountsList.get(position);
		String brandType = paymentCardLst.getPaymentBrand();
		// Brands are matched by lowercase prefix, so "MasterCard" becomes "mastercard" and picks
		// master_icon. A null or unlisted brand sets no icon, leaving whatever the holder last
		// showed.
		if (brandType != null) {
			brandType = brandType.toLowerCase();
			if (brandType.startsWith("visa")) {
				holder.imgCardIcon.setImageResource(R.drawable.viewpager_bg);
			} else if (brandType.startsWith("master")) {
				holder.imgCardIcon.setImageResource(R.drawable.master_icon);
			} else if (brandType.startsWith("american") || brandType.startsWith("amex")) {
				holder.imgCardIcon.setImageResource(R.drawable.american_icon);
			} else if (brandType.startsWith("diners")) {
				holder.imgCardIcon.setImageResource(R.drawable.diners_club);
			} else if (brandType.startsWith("jcb")) {
				holder.imgCardIcon.setImageResource(R.drawable.jcb);
			} else if (brandType.startsWith("discover")) {
				holder.imgCardIcon.setImageResource(R.drawable.discover);
			}
		}
		if (isHideDelete) {
			// The marker shows only when both the card and the gateway flag say default.
			if (paymentCardLst.getDefaultCard() && isPaymentGatewayDefault) {
				holder.img_profile_selected.setVisibility(View.VISIBLE);
			} else {
				holder.img_profile_selected.setVisibility(View.INVISIBLE);
			}
			holder.img_delete.setVisibility(View.GONE);
		} else {
			// In this branch img_profile_selected is not touched and keeps its layout or recycled
			// visibility.
			holder.img_delete.setVisibility(View.VISIBLE);
		}

		// Takes the last four characters, and Math.max keeps the start at 0 for short values:
		// "1234567890" gives "7890" and "12" gives "12". The truncated number must not be null.
		final String creditLastDigits = paymentCardLst.getTruncatedCardNumber().substring(Math.max(paymentCardLst.getTruncatedCardNumber().length() - 4, 0));
		holder.tvCardNumber.setText("**** **** **** " + creditLastDigits);
		holder.tvCardNumber.setContentDescription("Card ending with " + creditLastDigits);
		holder.tvCardExpiry.setText("**/**");
		holder.parentView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				holder.parentView.setContentDescription("Card ending with " + creditLastDigits);
				// position is the index captured when the row was bound.
				arrowListener.onCardClickListener(position, false);
			}
		});
		holder.img_delete.setContentDescription("Delete card ending with " + creditLastDigits);
		holder.img_delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				arrowListener.onCardClickListener(position, true);
			}
		});
	}

	@Override
	public int getItemCount() {
		return vantivAccountsList.size();
	}

	/**
	 * Caches the row's views once per holder and applies the semi-bold font to the root layout at
	 * creation.
	 */
	public static class ViewHolder extends RecyclerView.ViewHolder {
		View parentView;
		LinearLayout rootLayout;
		ImageView img_profile_selected;
		TextView tvCardExpiry;
		TextView tvCardNumber;
		ImageView imgCardIcon;
		ImageView img_delete;

		public ViewHolder(View itemView) {
			super(itemView);
			parentView = itemView;
			rootLayout = (LinearLayout) itemView.findViewById(R.id.root_layout);
			Utility.setAppFontWithType(rootLayout, AppConstants.AppFont_Semi_Bold);
			img_profile_selected = itemView.findViewById(R.id.img_profile_selected);
			tvCardExpiry = itemView.findViewById(R.id.tv_card_expiry);
			tvCardNumber = itemView.findViewById(R.id.tv_card_number);
			imgCardIcon = itemView.findViewById(R.id.img_card_icon);
			img_delete = itemView.findViewById(R.id.img_delete);
		}
	}

	/**
	 * isDelete is true only for taps on the delete icon.
	 */
	public interface ListAdapterListener {
		void onCardClickListener(int position, boolean isDelete);
	}

}
