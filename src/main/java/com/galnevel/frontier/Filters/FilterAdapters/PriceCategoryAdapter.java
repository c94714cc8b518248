/*
 * Shows price ranges as rows that each toggle a selected flag when tapped. The adapter keeps the
 * caller's list object itself, so a tap flips isSelected on the shared Price item and restyles
 * just that row. It then passes the whole list to the listener so the caller can read every
 * current selection. Each bind restyles the row from the item's flag, so selection survives
 * scrolling and view reuse.
 */
package com.galnevel.frontier.Filters.FilterAdapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.frontier.Pojo.Response.StoreGetHome.Price;
import com.galnevel.frontier.Utility.AppConstants;
import com.galnevel.frontier.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.ArrayList;
import java.util.List;

public class PriceCategoryAdapter extends RecyclerView.Adapter<PriceCategoryAdapter.ViewHolder> {
    /**
     * The constructor replaces this empty list with the caller's list, which from then on is both
     * the data shown and the selection store.
     */
    List<Price> priceFilterList = new ArrayList<>();
    Context context;
    int position;
    private ListAdapterListener catListener;

    /**
     * Called after every tap with the full list rather than only the tapped item.
     */
    public interface ListAdapterListener {
        void onPriceFilterClickListener(List<Price> priceList);
    }

    public PriceCategoryAdapter(Context context, ListAdapterListener listener, List<Price> priceFilterList) {
        this.context = context;
        this.priceFilterList = priceFilterList;
        this.catListener = listener;
    }

    @Override
    public PriceCategoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_subcategory_row, parent, false);
        return new PriceCategoryAdapter.ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final PriceCategoryAdapter.ViewHolder holder, final int position) {
        final Price rangeFilterSubCategory = priceFilterList.get(position);
        holder.tvSubCategoryName.setText(rangeFilterSubCategory.getPriceRangeName());
        // Restyled on each bind because a recycled holder still shows the styling of the row it
        // last displayed.
        setPriceIsSelected(rangeFilterSubCategory, holder.imgSelected, holder.tvSubCategoryName);
        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Price price = priceFilterList.get(position);
                // Flips the flag of the item at the bound position: the first tap turns false to
                // true, the next tap turns it back.
                priceFilterList.get(position).setSelected(!price.isSelected());
                // Only this row's views change, so no notify call is needed to show the new state.
                setPriceIsSelected(priceFilterList.get(position), holder.imgSelected, holder.tvSubCategoryName);
                catListener.onPriceFilterClickListener(priceFilterList);
            }
        });
    }

    /**
     * Selected rows get the theme text colour and a visible mark. Other rows get black text and an
     * INVISIBLE mark, which keeps its layout space so the text does not shift when toggled.
     */
    private void setPriceIsSelected(Price priceFilter, ImageView imgSelected, TextView tvCategoryTitle) {
        if (priceFilter.isSelected()) {
            Utility.setTextViewTextColorToTheme(tvCategoryTitle);
            imgSelected.setVisibility(View.VISIBLE);
        } else {
            tvCategoryTitle.setTextColor(context.getResources().getColor(R.color.black));
            imgSelected.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return priceFilterList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_sub_category_name)
        TextView tvSubCategoryName;
        @BindView(R.id.img_selected)
        ImageView imgSelected;
        View parentView;

        public ViewHolder(View itemView) {
            super(itemView);
            parentView = itemView;
            // The cast requires the row layout's root to be a ViewGroup; the font is set on the
            // views inside it.
            Utility.setAppFontWithType((ViewGroup) itemView, AppConstants.AppFont_Semi_Bold);
            // Fills the @BindView fields from this row; they are null until this runs.
            ButterKnife.bind(this, parentView);
        }
    }
}
