/*
 * Each row shows one ListTipForDriver: its percentage, formatted with at most two decimals and a
 * percent sign, and its display amount string as given. The list passed in is used as is, so the
 * owner must call a notify method after changing it before rows redraw.
 */
package com.galnevel.gemcity.Cart;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.gemcity.Pojo.Response.Cart.ListTipForDriver;
import com.galnevel.gemcity.Utility.AppConstants;
import com.galnevel.gemcity.Utility.Utility;
import com.galnevel.shoreview.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the driver tip choices for the tip dialog: percentage and amount per entry. The dialog
 * builds it from the cart's tip list but shows only its own amount field.
 */
public class TipsAdapter extends RecyclerView.Adapter<TipsAdapter.ViewHolder> {

    List<ListTipForDriver> tipsList = new ArrayList<>();
    Context context;

    public TipsAdapter(List<ListTipForDriver> tipsList, Context context) {
        this.tipsList = tipsList;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tips_list_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        ListTipForDriver tip = tipsList.get(position);
        // The pattern "#.##" drops trailing zeros and rounds half-even to two places: 15.0 shows
        // "15%", 12.5 shows "12.5%", and 18.333 shows "18.33%".
        holder.tvTipPercentage.setText(new DecimalFormat("#.##").format(tip.getPercentage()) + "%");
        // The amount text comes ready-made from getTipAmountDisplay; nothing is calculated here.
        holder.tvTipAmount.setText(tip.getTipAmountDisplay());
    }

    @Override
    public int getItemCount() {
        return tipsList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tip_layout)
        LinearLayout tipLayout;
        @BindView(R.id.tv_tip_percentage)
        TextView tvTipPercentage;
        @BindView(R.id.tv_tip_amount)
        TextView tvTipAmount;

        View parentView;

        public ViewHolder(View view) {
            super(view);
            parentView = view;
            // Font and binding are applied once per holder in the constructor, not on every bind.
            Utility.setAppFontWithType((ViewGroup) parentView, AppConstants.AppFont_Semi_Bold);
            ButterKnife.bind(this, parentView);
        }
    }
}
