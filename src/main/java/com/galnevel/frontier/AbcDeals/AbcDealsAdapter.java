/*
 * Supplies RecyclerView rows from a list of AbcTypeDealsList items, inflating abcdeals_row for
 * each holder and reporting the list size as the row count. Each bind reads the item at its
 * position and passes the stored context to Utility.customDialogConfig.
 */
package com.galnevel.frontier.AbcDeals;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevel.frontier.Pojo.Response.AbcDeals.AbcTypeDealsList;
import com.galnevel.frontier.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.List;

public class AbcDealsAdapter extends RecyclerView.Adapter<AbcDealsAdapter.ViewHolder> {

    Context context;
    /**
     * The caller's list is kept as given and read directly by onBindViewHolder and getItemCount,
     * so later changes to it show up once the adapter is notified.
     */
    List<AbcTypeDealsList> arrayList;
    boolean isFeaturedList;

    public AbcDealsAdapter(Context context, List<AbcTypeDealsList> arrayList, boolean isFeaturedList) {

        this.context = context;
        this.arrayList = arrayList;
        this.isFeaturedList = isFeaturedList;
    }

    @NonNull
    @Override
    public AbcDealsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row gets layout params suited to it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.abcdeals_row, parent, false);
        return new AbcDealsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final AbcDealsAdapter.ViewHolder holder, int position) {

        final AbcTypeDealsList litItem = arrayList.get(position);
        Utility.customDialogConfig(context);

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        View parentView;

        public ViewHolder(View v) {
            super(v);
            // parentView keeps the whole inflated row.
            parentView = v;
        }
    }
}
