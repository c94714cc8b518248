/*
 * Adapter that shows each deal group of the supplied list as a button in an abcdeals_type_row
 * view. Each bind sets the button text to the group name. It also sets a click handler that
 * empties the shared SCAN_RESULTS value, then opens SearchResultActivity with that group's id and
 * name. The item count follows the list size.
 */
package com.galnevel.shoreview.AbcDeals;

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

import com.galnevel.shoreview.Pojo.Response.AbcDeals.AbcTypeDealsList;
import com.galnevel.shoreview.R;
import com.galnevel.shoreview.Search.SearchResultActivity;
import com.galnevel.shoreview.Utility.AppConstants;
import com.galnevel.shoreview.Utility.Utility;

import java.util.List;

public class AbcTypeDealsAdapter extends RecyclerView.Adapter<AbcTypeDealsAdapter.ViewHolder> {

    Context context;
    List<AbcTypeDealsList> arrayList;
    boolean isFeaturedList;

    public AbcTypeDealsAdapter(Context context, List<AbcTypeDealsList> arrayList, boolean isFeaturedList) {
        this.context = context;
        this.arrayList = arrayList;
        this.isFeaturedList = isFeaturedList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //inflate your layout and pass it to view holder
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.abcdeals_type_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // Declared final so the click listener created below can capture the item for this
        // position.
        final AbcTypeDealsList litItem = arrayList.get(position);
        Utility.customDialogConfig(this.context);

        holder.btn_deals.setText(litItem.getGroupName());
        // A new listener replaces the old one on each bind, so a recycled holder always opens the
        // group it currently shows.
        holder.btn_deals.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("group_id",litItem.getGroupId());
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

        public ViewHolder(View v) {
            super(v);
            parentView=v;
            // Ties btn_deals to this row's view; each holder binds once, when it is created, and
            // keeps that button through every rebind.
            ButterKnife.bind(this, parentView);
        }
    }
}
