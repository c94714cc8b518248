/*
 * Supplies RecyclerView rows from a list of AbcTypeDealsList items, inflating abcdeals_row for
 * each row and reporting the list's size as the item count. The list is kept by reference, so the
 * caller owns it and must notify the adapter when it changes.
 */
package com.galnevel.rumson.AbcDeals;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevel.rumson.Pojo.Response.AbcDeals.AbcTypeDealsList;
import com.galnevel.rumson.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.List;

public class AbcDealsAdapter extends RecyclerView.Adapter<AbcDealsAdapter.ViewHolder> {
    /**
     * Held by reference and read on every getItemCount and bind call.
     */
    List<AbcTypeDealsList> arrayList;
    Context context;
    boolean isFeaturedList;

    public AbcDealsAdapter(Context context, List<AbcTypeDealsList> arrayList, boolean isFeaturedList) {
        this.context = context;
        this.arrayList = arrayList;
        this.isFeaturedList = isFeaturedList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, while passing parent
        // still lets the row's layout params be resolved.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.abcdeals_row, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // RecyclerView only passes positions from 0 to getItemCount() minus 1.
        AbcTypeDealsList listItem = arrayList.get(position);
        Utility.customDialogConfig(context);



    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Keeps the inflated row's root view in parentView.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        View parentView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.parentView = itemView;

        }
    }
}
