/*
 * Lists product categories for the search tab from the store home response saved in the local
 * Realm store, read once in the constructor. Each row binds a category name and a click that
 * forwards to the listener the screen supplies. The list stays fixed after construction, so a
 * newer saved response shows only in a new adapter.
 */
package com.galnevel.gemcity.Search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.gemcity.Pojo.Response.StoreGetHome.StoreFilter;
import com.galnevel.gemcity.Pojo.Response.StoreGetHome.StoreGetHomeResponse;
import com.galnevel.gemcity.Utility.AppConstants;
import com.galnevel.gemcity.Utility.Utility;
import com.galnevel.gemcity.realmDb.RealmUitlity;
import com.galnevel.shoreview.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The store's product categories on the search tab, in the order of the saved store home
 * response's store filters, so a row's position is the index the listener looks the category up
 * with. A tap reports that position and the category id.
 */
public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ViewHolder> {
    Context context;
    private ListAdapterListener catListener;
    /**
     * Never null, since the constructor only replaces it with a non-null list.
     */
    List<StoreFilter> categoryList = new ArrayList<>();

    public SearchAdapter(Context context, ListAdapterListener catListener) {
        this.context = context;
        this.catListener = catListener;
        StoreGetHomeResponse storeGetHomeResponse = RealmUitlity.getSavedStoreHomeResponse();
        // Without a saved home response the list stays empty.
        if (storeGetHomeResponse != null && storeGetHomeResponse.getStoreFilters() != null) {
            this.categoryList = storeGetHomeResponse.getStoreFilters();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.search_category_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The position given to the listener is captured at bind time. The list does not change
        // after construction, so it stays aligned with the store filters.
        final StoreFilter storeFilter = categoryList.get(position);
        holder.tvCategoryName.setText(storeFilter.getCategoryName());
        // Set again on each bind so a recycled holder reports its current category.
        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                catListener.onClickAtCategoryButton(position, storeFilter.getCategoryId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return categoryList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_category_name)
        TextView tvCategoryName;

        View parentView;

        public ViewHolder(View view) {
            super(view);
            // The whole row is the tap target.
            parentView = view;
            // The font is applied before binding. Both act on the same row view, once per holder.
            Utility.setAppFontWithType((ViewGroup) parentView, AppConstants.AppFont_Semi_Bold);
            ButterKnife.bind(this, parentView);
        }
    }

    /**
     * Receives the tapped row's position in the store filters and its category id.
     */
    public interface ListAdapterListener {
        /**
         * verticalId receives the StoreFilter's category id.
         */
        void onClickAtCategoryButton(int position, int verticalId);
    }
}
