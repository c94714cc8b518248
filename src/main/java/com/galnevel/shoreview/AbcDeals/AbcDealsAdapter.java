/*
 * RecyclerView adapter that inflates one abcdeals_row view per entry of the supplied deals list;
 * the item count follows the list size, and each bind looks up the entry at its position and runs
 * the shared dialog setup with the stored context.
 */
package com.galnevel.shoreview.AbcDeals;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevel.shoreview.Pojo.Response.AbcDeals.AbcTypeDealsList;
import com.galnevel.shoreview.R;
import com.galnevel.shoreview.Utility.Utility;

import java.util.List;

public class AbcDealsAdapter extends RecyclerView.Adapter<AbcDealsAdapter.ViewHolder> {

    Context context;
    /**
     * Held by reference, not copied, so changes the caller makes to the list are seen here once
     * the adapter is notified.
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
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //inflate your layout and pass it to view holder
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.abcdeals_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        AbcTypeDealsList litItem = arrayList.get(position);
        // Runs the dialog setup from Utility against the adapter's own context on every bind, so
        // it repeats once per row shown.
        Utility.customDialogConfig(this.context);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        View parentView;

        public ViewHolder(View v) {
            super(v);
            parentView=v;
        }
    }
}
