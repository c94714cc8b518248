/*
 * Shows price ranges as a multi-select RecyclerView list, one filter_subcategory_row per Price.
 * Binding writes the range name and paints the row from the item's selected flag. A tap flips that
 * flag on the Price object itself, repaints the row and passes the whole list to the listener, so
 * the caller reads the selection from the objects it supplied.
 */
package com.galnevel.shoreview.Filters.FilterAdapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.shoreview.Pojo.Response.StoreGetHome.Price;
import com.galnevel.shoreview.R;
import com.galnevel.shoreview.Utility.AppConstants;
import com.galnevel.shoreview.Utility.Utility;

import java.util.ArrayList;
import java.util.List;

public class PriceCategoryAdapter extends RecyclerView.Adapter<PriceCategoryAdapter.ViewHolder> {
    List<Price> priceFilterList = new ArrayList<>();
    Context context;
    int position;
    private ListAdapterListener catListener;

    /**
     * The caller's list is kept by reference, so toggles here change the caller's Price objects
     * and the item count follows that list's size.
     */
    public PriceCategoryAdapter(Context context, ListAdapterListener listener, List<Price> priceFilterList) {
        this.context = context;
        this.priceFilterList = priceFilterList;
        this.catListener = listener;
    }

    @Override
    public PriceCategoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_subcategory_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PriceCategoryAdapter.ViewHolder holder, int position) {
        Price subCategory = priceFilterList.get(position);
        holder.tvSubCategoryName.setText(subCategory.getPriceRangeName());
        // Both looks are set on every bind because a recycled holder still shows the colour and
        // tick of its previous row.
        setPriceIsSelected(subCategory, holder.imgSelected, holder.tvSubCategoryName);

        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the flag in place, so a second tap returns the row to its first state.
                priceFilterList.get(position).setSelected(!priceFilterList.get(position).isSelected());
                setPriceIsSelected(priceFilterList.get(position), holder.imgSelected, holder.tvSubCategoryName);
                // The listener gets the full list after the row is repainted, not only the tapped
                // item.
                catListener.onPriceFilterClickListener(priceFilterList);
            }
        });
    }

    private void setPriceIsSelected(Price subCategory, ImageView imageView, TextView textView) {
        if (subCategory.isSelected()) {
            Utility.setTextViewTextColorToTheme(textView);
            imageView.setVisibility(View.VISIBLE);
        } else {
            textView.setTextColor(context.getResources().getColor(R.color.black));
            // INVISIBLE keeps the tick's space, so the name does not move when selection changes.
            imageView.setVisibility(View.INVISIBLE);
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

        public ViewHolder(View view) {
            super(view);
            parentView = view;
            // The cast needs the row's root to be a ViewGroup; otherwise the holder cannot be
            // built.
            Utility.setAppFontWithType((ViewGroup) view, AppConstants.AppFont_Semi_Bold);
            // Fills the two @BindView fields; parentView has no annotation, so it is set above and
            // is the view that takes taps.
            ButterKnife.bind(this, parentView);
        }

    }

    public interface ListAdapterListener {
        void onPriceFilterClickListener(List<Price> priceFilterList);
    }
}
