/*
 * Binds each deal group to the button in an abcdeals_type_row item, which shows the group's name.
 * Tapping a button clears AppConstants.SCAN_RESULTS and then opens SearchResultActivity with the
 * group's id and name in a bundle. The adapter uses the caller's list as given, so rows appear in
 * whatever order the caller sorted them.
 */
package com.galnevel.gemcity.AbcDeals;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.gemcity.Pojo.Response.AbcDeals.AbcTypeDealsList;
import com.galnevel.gemcity.Search.SearchResultActivity;
import com.galnevel.gemcity.Utility.AppConstants;
import com.galnevel.gemcity.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.List;

public class AbcTypeDealsAdapter extends RecyclerView.Adapter<AbcTypeDealsAdapter.ViewHolder> 
{

    Context context;
    List<AbcTypeDealsList> arrayList;
    boolean isFeaturedList;


    public AbcTypeDealsAdapter(Context context, List<AbcTypeDealsList> arrayList, boolean isFeaturedList) {
        this.context = context;
        this.arrayList = arrayList;
        this.isFeaturedList = isFeaturedList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.abcdeals_type_row, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final AbcTypeDealsList litItem = arrayList.get(position);
        Utility.customDialogConfig(context);

        holder.btn_deals.setText(litItem.getGroupName());
        // The listener captures this position's litItem, and each bind sets a new listener, so a
        // recycled holder opens the item it currently shows.
        holder.btn_deals.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Bundle bundle = new Bundle();
                bundle.putInt("group_id",litItem.getGroupId());
                bundle.putString("group_name",litItem.getGroupName());
                AppConstants.SCAN_RESULTS="";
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
        @BindView(R.id.btn_deals)Button btn_deals;

        public ViewHolder(View itemView) {
            super(itemView);
            parentView = itemView;
            // ButterKnife fills btn_deals here, so onBindViewHolder can rely on the button being
            // set as soon as the holder exists.
            ButterKnife.bind(ViewHolder.this, parentView);

        }

    }

}
