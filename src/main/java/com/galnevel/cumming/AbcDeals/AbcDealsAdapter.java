/*
 * Supplies RecyclerView rows from a list of AbcTypeDealsList items, inflating
 * R.layout.abcdeals_row for each holder. Binding reads the item at the row position and runs
 * Utility.customDialogConfig with the stored context. The row count is the list size.
 */
package com.galnevel.cumming.AbcDeals;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevel.cumming.Pojo.Response.AbcDeals.AbcTypeDealsList;
import com.galnevel.cumming.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.List;

public class AbcDealsAdapter extends RecyclerView.Adapter<AbcDealsAdapter.ViewHolder> {

    Context context;
    List<AbcTypeDealsList> arrayList;
    boolean isFeaturedList;

    public AbcDealsAdapter(Context context, List<AbcTypeDealsList> arrayList, boolean isFeaturedList) {
        this.context = context;
        // The list is kept by reference, so getItemCount and onBindViewHolder see whatever the
        // caller's list holds when the RecyclerView asks.
        this.arrayList = arrayList;
        this.isFeaturedList = isFeaturedList;
    }

    @Override
    public AbcDealsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.abcdeals_row, parent, false);
        return new AbcDealsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AbcDealsAdapter.ViewHolder holder, final int position) {

        final AbcTypeDealsList litItem = arrayList.get(position);
        Utility.customDialogConfig(context);

    }

    @Override
    public int getItemCount() {
        // An empty list yields zero rows, so onBindViewHolder is never called.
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
