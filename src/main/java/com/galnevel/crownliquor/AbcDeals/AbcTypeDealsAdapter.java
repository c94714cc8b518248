/*
 * Shows deal groups as rows that each hold one button. onCreateViewHolder inflates
 * abcdeals_type_row, and the ViewHolder binds its button. onBindViewHolder labels the button with
 * the group name and sets a click that opens SearchResultActivity with that group's id and name.
 */
package com.galnevel.crownliquor.AbcDeals;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.crownliquor.Pojo.Response.AbcDeals.AbcTypeDealsList;
import com.galnevel.crownliquor.Search.SearchResultActivity;
import com.galnevel.crownliquor.Utility.AppConstants;
import com.galnevel.crownliquor.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.List;

public class AbcTypeDealsAdapter extends RecyclerView.Adapter<AbcTypeDealsAdapter.ViewHolder> {

    boolean isFeaturedList;
    Context context;
    List<AbcTypeDealsList> arrayList;

    public AbcTypeDealsAdapter(Context context, List<AbcTypeDealsList> arrayList, boolean isFeaturedList) {
        this.context = context;
        this.arrayList = arrayList;
        this.isFeaturedList = isFeaturedList;
    }

    @Override
    public AbcTypeDealsAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.abcdeals_type_row, parent, false);
        return new AbcTypeDealsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final AbcTypeDealsAdapter.ViewHolder holder, final int position) {
        // The item is captured as final so the click uses the group bound at this position; when
        // the holder is recycled and bound again, setOnClickListener replaces the old listener.
        final AbcTypeDealsList litItem = arrayList.get(position);
        Utility.customDialogConfig(context);
        holder.btn_deals.setText(litItem.getGroupName());
        holder.btn_deals.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle searchBundle = new Bundle();
                searchBundle.putInt("group_id", litItem.getGroupId());
                searchBundle.putString("group_name", litItem.getGroupName());
                // The shared SCAN_RESULTS value is reset before the search screen opens, as the
                // All Deals button in AbcDealsTypeFragment also does.
                AppConstants.SCAN_RESULTS = "";
                Utility.gotoActivity(context, SearchResultActivity.class, false, searchBundle);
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

        public ViewHolder(final View parentView) {
            super(parentView);
            this.parentView = parentView;
            // Binding in the constructor sets btn_deals once per holder, before any
            // onBindViewHolder call uses it.
            ButterKnife.bind(this, parentView);
        }
    }

}
