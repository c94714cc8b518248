/*
 * Each driver tip choice is drawn as a tile, and the final list entry is always treated as the
 * custom amount. Binding reads the default flags from the list the caller owns. A tap rewrites
 * every flag, redraws all rows and only then reports the position, so the listener sees the new
 * state.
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
 * The driver tip choices of the checkout screen, side by side: one tile per percentage with its
 * amount, and last the entry the checkout screen appends for a custom amount ("Other"). The
 * selected tile is the entry whose default flag is set; a tap moves the flag there and reports
 * the position.
 */
public class TipsListAdapter extends RecyclerView.Adapter<TipsListAdapter.ViewHolder> {

    /**
     * The constructor replaces this with the caller's list itself, so flags set here are the
     * caller's flags too.
     */
    List<ListTipForDriver> tipsList = new ArrayList<>();
    Context context;
    private TipListSelectionListent listener;

    public TipsListAdapter(List<ListTipForDriver> tipsList, Context context, TipListSelectionListent listener) {
        this.tipsList = tipsList;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tips_list_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        ListTipForDriver tip = tipsList.get(position);
        // The last index is the custom tile whatever it holds, so its percentage and amount are
        // never shown. With a single entry, that entry is the Other tile.
        if (position == tipsList.size() - 1) {
            holder.tvTipPercentage.setText(context.getString(R.string.tip_other));
            holder.tvTipAmount.setVisibility(View.GONE);
        } else {
            // Example: a percentage of 15.0 shows as 15% and 12.5 as 12.5%, because the pattern
            // keeps at most two decimals and drops trailing zeros.
            holder.tvTipPercentage.setText(new DecimalFormat("#.##").format(tip.getPercentage()) + "%");
            holder.tvTipAmount.setText(tip.getTipAmountDisplay());
            // Set back to visible because a recycled holder may last have been the Other tile,
            // which hid the amount.
            holder.tvTipAmount.setVisibility(View.VISIBLE);
        }
        if (tip.getIsDeafault()) {
            // Filled with the store colour, or the app colour when the store has none.
            holder.tipLayout.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
            // Called after the colorPrimary fill, so whatever this sets replaces that fallback.
            Utility.setBtnBackroundColorToTheme(holder.tipLayout);
            holder.tvTipPercentage.setTextColor(context.getResources().getColor(R.color.white));
            holder.tvTipAmount.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            // The bordered drawable replaces any fill that a recycled holder kept from being
            // selected.
            holder.tipLayout.setBackgroundResource(R.drawable.tile_border);
            holder.tvTipPercentage.setTextColor(context.getResources().getColor(R.color.black));
            holder.tvTipAmount.setTextColor(context.getResources().getColor(R.color.black));
        }
        // Built from the text set just above, so screen readers hear the percentage, or the Other
        // label on the last tile.
        holder.tipLayout.setContentDescription("Tip " + holder.tvTipPercentage.getText());
        holder.tipLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with four entries and a tap on position 2, entries 0, 1 and 3 are
                // cleared and 2 is set, so only the tapped tile stays highlighted.
                for (int i = 0; i < tipsList.size(); i++) {
                    tipsList.get(i).setIsDeafault(i == position);
                }
                // A full refresh is used because the previously selected tile can be at any row.
                notifyDataSetChanged();
                // The flags are already updated, so the listener can read the new default from the
                // list.
                listener.onTipListSelection(position);
            }
        });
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
            // The semi-bold app font is applied to the row's text views before ButterKnife fills
            // the fields.
            Utility.setAppFontWithType((ViewGroup) parentView, AppConstants.AppFont_Semi_Bold);
            ButterKnife.bind(this, parentView);
        }
    }

    /**
     * Told the position of the tapped tip entry; the last position is the custom amount.
     */
    public interface TipListSelectionListent {
        void onTipListSelection(int position);
    }
}
