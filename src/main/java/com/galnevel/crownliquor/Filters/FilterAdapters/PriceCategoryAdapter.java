/*
 * Shows the price-range filter options as a toggleable list, where each row has a name and a tick
 * image. Tapping a row flips that Price's selected flag in the shared list and repaints the row at
 * once. It then hands the whole list to the listener, so the caller reads every selected range
 * from the same objects it passed in. Rows are styled through setPriceIsSelected, both at bind
 * time and after each tap.
 */
package com.galnevel.crownliquor.Filters.FilterAdapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.crownliquor.Pojo.Response.StoreGetHome.Price;
import com.galnevel.crownliquor.Utility.AppConstants;
import com.galnevel.crownliquor.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.ArrayList;
import java.util.List;

public class PriceCategoryAdapter extends RecyclerView.Adapter<PriceCategoryAdapter.ViewHolder> {
    Context context;
    /**
     * The constructor replaces this empty default with the caller's list reference, so selection
     * changes made here are visible to the caller and the list must not be null.
     */
    List<Price> priceFilterList = new ArrayList<>();
    int position;
    private ListAdapterListener catListener;
    /**
     * Called after every toggle with the full list, not just the item that changed, so the
     * receiver must scan for the selected entries.
     */
    public interface ListAdapterListener {
        public void onPriceFilterClickListener( List<Price> priceFilterList);
    }

    public PriceCategoryAdapter(Context context, ListAdapterListener catListener, List<Price> priceFilterList) {
        this.context = context;
        this.priceFilterList = priceFilterList;
        this.catListener = catListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_subcategory_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        Price price = priceFilterList.get(position);
        holder.tvSubCategoryName.setText(price.getPriceRangeName());
        setPriceIsSelected(price,holder.imgSelected,holder.tvSubCategoryName);
        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Toggles in place. For example, an item with selected false becomes true, gets
                // the tick and the themed text colour, and then the listener receives the list
                // holding it.
                Price temprice = priceFilterList.get(position);
                priceFilterList.get(position).setSelected(!temprice.isSelected());
                setPriceIsSelected(priceFilterList.get(position),holder.imgSelected,holder.tvSubCategoryName);

                catListener.onPriceFilterClickListener(priceFilterList);
            }
        });
    }

    /**
     * Selected rows get the theme text colour and a visible tick. Other rows get black text, and
     * the tick is INVISIBLE rather than GONE, so the row keeps its width.
     */
    private void setPriceIsSelected(Price price, ImageView imgSelected, TextView tvSubCategoryName) {
        if(price.isSelected()) {
            Utility.setTextViewTextColorToTheme(tvSubCategoryName);
            imgSelected.setVisibility(View.VISIBLE);
        }
        else
        {
            tvSubCategoryName.setTextColor(context.getResources().getColor(R.color.black));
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

        /**
         * The font is applied to the whole row view before ButterKnife fills the annotated fields
         * from the same view.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            parentView = itemView;
            Utility.setAppFontWithType((ViewGroup) parentView, AppConstants.AppFont_Semi_Bold);
            ButterKnife.bind(this, parentView);
        }
    }
}
