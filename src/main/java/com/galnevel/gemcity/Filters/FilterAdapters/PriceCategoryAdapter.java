/*
 * Shows Price filter options as rows, each with a name and a tick icon, and lets the user toggle
 * each one. onBindViewHolder fills a row and attaches a click handler. The handler flips the
 * item's selected flag, repaints the row through setPriceIsSelected, and passes the whole list to
 * the ListAdapterListener. The constructor keeps the caller's list itself. Toggles therefore
 * change the caller's Price objects, and those flags decide how a row looks on every rebind.
 */
package com.galnevel.gemcity.Filters.FilterAdapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.gemcity.Pojo.Response.StoreGetHome.Price;
import com.galnevel.gemcity.Utility.AppConstants;
import com.galnevel.gemcity.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.ArrayList;
import java.util.List;

public class PriceCategoryAdapter extends RecyclerView.Adapter<PriceCategoryAdapter.ViewHolder> {
    int position;
    /**
     * The constructor replaces this with the caller's list, so the empty ArrayList lasts only
     * until then.
     */
    List<Price> priceFilterList = new ArrayList<>();
    Context context;
    private ListAdapterListener catListener;

    public PriceCategoryAdapter(Context context, ListAdapterListener ITEM_class, List<Price> priceFilterList) {
        this.context = context;
        this.priceFilterList = priceFilterList;
        this.catListener = ITEM_class;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_subcategory_row, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // How the row looks comes from the item's stored flag, so a recycled holder is repainted
        // correctly for its new item.
        Price priceRangeFilter = priceFilterList.get(position);
        holder.tvSubCategoryName.setText(priceRangeFilter.getPriceRangeName());
        setPriceIsSelected(priceRangeFilter, holder.imgSelected, holder.tvSubCategoryName);
        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggling changes the Price inside the shared list. The listener gets the full
                // list rather than the tapped item, so it can read every selected range at once.
                Price priceRangeFilter = priceFilterList.get(position);
                priceFilterList.get(position).setSelected(!priceRangeFilter.isSelected());
                setPriceIsSelected(priceFilterList.get(position), holder.imgSelected, holder.tvSubCategoryName);

                catListener.onPriceFilterClickListener(priceFilterList);
            }
        });

    }


    /**
     * Selected rows get the theme text colour and a visible tick. Unselected rows get black text
     * and an INVISIBLE tick, which keeps its space so the row layout does not shift.
     */
    private void setPriceIsSelected(Price priceRangeFilter, ImageView imgSelect, TextView tvSubCategoryName) {
        if (priceRangeFilter.isSelected()) {
            Utility.setTextViewTextColorToTheme(tvSubCategoryName);
            imgSelect.setVisibility(View.VISIBLE);
        } else {
            tvSubCategoryName.setTextColor(context.getResources().getColor(R.color.black));
            imgSelect.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return priceFilterList.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        View parentView;
        @BindView(R.id.tv_sub_category_name)
        TextView tvSubCategoryName;
        @BindView(R.id.img_selected)
        ImageView imgSelected;

        public ViewHolder(View view) {
            super(view);
            parentView = view;
            // The font is applied before binding. The cast requires the inflated row root to be a
            // ViewGroup.
            Utility.setAppFontWithType((ViewGroup) parentView, AppConstants.AppFont_Semi_Bold);

            ButterKnife.bind(this, parentView);
        }
    }

    public interface ListAdapterListener {
        void onPriceFilterClickListener(List<Price> priceFilterList);
    }

}
