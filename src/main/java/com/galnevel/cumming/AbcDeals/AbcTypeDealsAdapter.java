/*
 * Presents each AbcTypeDealsList item as a button labelled with its group name, inflated from
 * R.layout.abcdeals_type_row. Tapping the button opens SearchResultActivity with that group's id
 * and name. The list is held by reference, and the row count follows its size.
 */
package com.galnevel.cumming.AbcDeals;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.cumming.Pojo.Response.AbcDeals.AbcTypeDealsList;
import com.galnevel.cumming.Search.SearchResultActivity;
import com.galnevel.cumming.Utility.AppConstants;
import com.galnevel.cumming.Utility.Utility;
import com.galnevel.shoreview.R;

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

    @Override
    public AbcTypeDealsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.abcdeals_type_row, parent, false);
        return new AbcTypeDealsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AbcTypeDealsAdapter.ViewHolder holder, final int position) {

        // final so the click listener below captures this position's item at bind time. A recycled
        // holder gets a new listener on its next bind, which replaces the old one.
        final AbcTypeDealsList litItem = arrayList.get(position);
        Utility.customDialogConfig(context);

        holder.btn_deals.setText(litItem.getGroupName());

        holder.btn_deals.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Bundle bundle = new Bundle();
                bundle.putInt("group_id", litItem.getGroupId());
                bundle.putString("group_name", litItem.getGroupName());
                // SCAN_RESULTS is emptied before each launch, as the All Deals button in
                // AbcDealsTypeFragment also does.
                AppConstants.SCAN_RESULTS="";

                // The screen is started with the context stored at construction, not the clicked
                // view's context.
                Utility.gotoActivity(context, SearchResultActivity.class, false, bundle);
            }
        });


    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.btn_deals)
        Button btn_deals;

        View parentView;

        public ViewHolder(View itemView) {
            super(itemView);
            parentView = itemView;
            // Binding runs in the constructor, so btn_deals is set before onBindViewHolder uses
            // it.
            ButterKnife.bind(this, parentView);
        }

    }
}
