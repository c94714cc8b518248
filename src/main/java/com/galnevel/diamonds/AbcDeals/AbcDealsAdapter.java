/*
 * Supplies a RecyclerView with one row per AbcTypeDealsList entry, inflating abcdeals_row for each
 * row and keeping the row's root view in a ViewHolder. The list is held by reference, so the item
 * count follows whatever the caller's list holds when RecyclerView asks.
 */
package com.galnevel.diamonds.AbcDeals;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevel.diamonds.Pojo.Response.AbcDeals.AbcTypeDealsList;
import com.galnevel.diamonds.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.List;

public class AbcDealsAdapter extends RecyclerView.Adapter<AbcDealsAdapter.ViewHolder> {

    List<AbcTypeDealsList> arrayList;
    Context context;
    boolean isFeaturedList;

    public AbcDealsAdapter(Context context, List<AbcTypeDealsList> arrayList,boolean isFeaturedList) {
        this.context = context;
        this.arrayList = arrayList;
        this.isFeaturedList = isFeaturedList;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        View parentView;

        public ViewHolder(View v) {
            super(v);
            parentView = v;
        }
    }

    @NonNull
    @Override
    public AbcDealsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is still passed so the row's layout params are resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.abcdeals_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AbcDealsAdapter.ViewHolder holder, int position) {

        // RecyclerView only passes positions below getItemCount, so get stays in range as long as
        // the list is not changed without notifying the adapter.
        AbcTypeDealsList litItem = arrayList.get(position);
        Utility.customDialogConfig(context);

    }



    @Override
    public int getItemCount() {
        return arrayList.size();
    }
}
