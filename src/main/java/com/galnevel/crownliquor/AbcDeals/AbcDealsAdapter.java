/*
 * Supplies rows for a RecyclerView of deal items. onCreateViewHolder inflates the abcdeals_row
 * layout into a ViewHolder that keeps the row's root view, and onBindViewHolder looks up the item
 * at the bound position. The adapter reads from the list it was given, so getItemCount follows
 * that list's size.
 */
package com.galnevel.crownliquor.AbcDeals;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevel.crownliquor.Pojo.Response.AbcDeals.AbcTypeDealsList;
import com.galnevel.crownliquor.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.List;

public class AbcDealsAdapter extends RecyclerView.Adapter<AbcDealsAdapter.ViewHolder> {

    boolean isFeaturedList;
    Context context;
    /**
     * The list is held by reference rather than copied, so a null list would make getItemCount and
     * onBindViewHolder throw.
     */
    List<AbcTypeDealsList> arrayList;

    public AbcDealsAdapter(Context context, List<AbcTypeDealsList> arrayList, boolean isFeaturedList) {
        this.context = context;
        this.arrayList = arrayList;
        this.isFeaturedList = isFeaturedList;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int i) {
        // Inflating with attachToRoot false leaves it to the RecyclerView to attach the row
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.abcdeals_row, parent, false);
        return new AbcDealsAdapter.ViewHolder(view);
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

        public ViewHolder(final View parentView) {
            super(parentView);
            this.parentView = parentView;
        }
    }
}
