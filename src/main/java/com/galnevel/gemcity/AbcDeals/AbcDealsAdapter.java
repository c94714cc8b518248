/*
 * Supplies RecyclerView rows from a list of AbcTypeDealsList items, inflating the abcdeals_row
 * layout for each one. The adapter keeps the caller's list reference rather than a copy, so when a
 * caller appends to that list and then calls notifyDataSetChanged, the new rows appear, because
 * getItemCount reads the size of the same list.
 */
package com.galnevel.gemcity.AbcDeals;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevel.gemcity.Pojo.Response.AbcDeals.AbcTypeDealsList;
import com.galnevel.gemcity.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.List;

public class AbcDealsAdapter extends RecyclerView.Adapter<AbcDealsAdapter.ViewHolder> {

    Context context;
    /**
     * Held by reference: AbcDealsListActivity appends to this very list in its update method.
     */
    List<AbcTypeDealsList> arrayList;
    boolean isFeaturedList;


    public AbcDealsAdapter(Context context, List<AbcTypeDealsList> arrayList, boolean isFeaturedList) {
        this.context = context;
        this.arrayList = arrayList;
        this.isFeaturedList = isFeaturedList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.abcdeals_row, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final AbcTypeDealsList litItem = arrayList.get(position);
        Utility.customDialogConfig(context);

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        View parentView;

        public ViewHolder(View itemView) {
            super(itemView);
            parentView = itemView;
        }

    }

}
