/*
 * Supplies one button row per deal group, labelled with the group's name, for the grid in
 * AbcDealsTypeFragment, which passes its priority-sorted list by reference. Rows are inflated from
 * abcdeals_type_row, and the ViewHolder gets its button through ButterKnife. Tapping a button
 * clears SCAN_RESULTS and opens SearchResultActivity with that group's id and name in a Bundle.
 */
package com.galnevel.rumson.AbcDeals;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.rumson.Pojo.Response.AbcDeals.AbcTypeDealsList;
import com.galnevel.rumson.Search.SearchResultActivity;
import com.galnevel.rumson.Utility.AppConstants;
import com.galnevel.rumson.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.List;

public class AbcTypeDealsAdapter extends RecyclerView.Adapter<AbcTypeDealsAdapter.ViewHolder> {
    List<AbcTypeDealsList> arrayList;
    Context context;
    boolean isFeaturedList;

    public AbcTypeDealsAdapter(Context context, List<AbcTypeDealsList> arrayList,
                               boolean isFeaturedList) {
        this.context = context;
        this.arrayList = arrayList;
        this.isFeaturedList = isFeaturedList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.abcdeals_type_row, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The listener below captures this item, so a tap always uses the group that was bound to
        // the row last.
        AbcTypeDealsList litItem = arrayList.get(position);

        Utility.customDialogConfig(context);

        holder.btn_deals.setText(litItem.getGroupName());
        // A new listener is set on each bind and replaces the one left from the row's earlier
        // position.
        holder.btn_deals.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Uses the keys "group_id" and "group_name", which the All Deals button in
                // AbcDealsTypeFragment also uses, with id 0.
                bundle.putInt("group_id", litItem.getGroupId());
                bundle.putString("group_name", litItem.getGroupName());
                AppConstants.SCAN_RESULTS = "";
                Utility.gotoActivity(context, SearchResultActivity.class, false, bundle);
            }
        });


    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        View parentView;
        @BindView(R.id.btn_deals)
        Button btn_deals;

        public ViewHolder(View itemView) {
            super(itemView);
            this.parentView = itemView;
            // Fills btn_deals in the constructor, before onBindViewHolder first uses it.
            ButterKnife.bind(this, itemView);

        }
    }
}
