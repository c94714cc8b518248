/*
 * Shows store filters as tappable category chips in a RecyclerView. Each row is inflated from
 * home_category_row, filled with the filter's name and styled with the app font and theme color.
 * The list given to the constructor is kept by reference and read at every bind and count, so
 * changes to it appear only after the adapter is notified.
 */
package com.galnevel.gemcity.Home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.gemcity.Pojo.Response.StoreGetHome.StoreFilter;
import com.galnevel.gemcity.Search.SearchTypeSelectActivity;
import com.galnevel.gemcity.Utility.AppConstants;
import com.galnevel.gemcity.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.List;

/**
 * The category strip of the home screen, one chip per store filter (Beer, Liquor, Wine, ...).
 * A tap tells the listener and opens SearchTypeSelectActivity for that category; its
 * "SelectedCategory" extra is the index in the store filters of the saved store home.
 */
public class HomeCategoryAdapter extends RecyclerView.Adapter<HomeCategoryAdapter.ViewHolder> {

    private Context context;
    /**
     * May be null; a tap then still opens the search screen.
     */
    private OnCategoryClickListener onCategoryClickListener;
    /**
     * A null list counts as empty in getItemCount, so no row is bound and get is never reached.
     */
    private List<StoreFilter> storeFilters;

    public interface OnCategoryClickListener {
        void onCategoryClickListener(int position);
    }

    public HomeCategoryAdapter(Context context, OnCategoryClickListener onCategoryClickListener, List<StoreFilter> storeFilters) {
        this.context = context;
        this.onCategoryClickListener = onCategoryClickListener;
        this.storeFilters = storeFilters;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_category_row, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // position indexes storeFilters directly, so chip order and the SelectedCategory index
        // both follow the list order.
        StoreFilter storeFilter = storeFilters.get(position);
        holder.tvCategoryName.setText(storeFilter.getCategoryName());
        // The name also serves as the spoken label for accessibility services.
        holder.tvCategoryName.setContentDescription(storeFilter.getCategoryName());
        Utility.setFont(context, holder.tvCategoryName, null, AppConstants.AppFont_Semi_Bold);
        // If the theme color cannot be applied, the exception is swallowed and the label keeps its
        // layout color.
        try {
            Utility.setTextViewTextColorToTheme(holder.tvCategoryName);
        } catch (Exception e) {
        }

        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs first; the search screen then opens whether or not a listener
                // exists.
                if (onCategoryClickListener != null) {
                    onCategoryClickListener.onCategoryClickListener(position);
                }
                Bundle bundle = new Bundle();
                // Example: tapping the third chip sends 2.
                bundle.putInt("SelectedCategory", position);
                AppConstants.SCAN_RESULTS = "";
                Utility.gotoActivity(context, SearchTypeSelectActivity.class, false, bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        return storeFilters == null ? 0 : storeFilters.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.layout_category)
        LinearLayout rootLayout;
        @BindView(R.id.tv_category_name)
        TextView tvCategoryName;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills rootLayout and tvCategoryName from itemView; both ids must exist in the row
            // layout or construction fails.
            ButterKnife.bind(this, itemView);
        }
    }
}
