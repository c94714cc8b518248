/*
 * Turns a list of deal groups into rows, each a button labelled with its group name. Each
 * ViewHolder binds its button through ButterKnife when it is built. onBindViewHolder sets the
 * label and a click listener that clears AppConstants.SCAN_RESULTS and opens SearchResultActivity
 * with that group's id and name. The row count is the size of the list passed in, which the
 * adapter reads directly.
 */
package com.galnevel.frontier.AbcDeals;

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

import com.galnevel.frontier.Pojo.Response.AbcDeals.AbcTypeDealsList;
import com.galnevel.frontier.Search.SearchResultActivity;
import com.galnevel.frontier.Utility.AppConstants;
import com.galnevel.frontier.Utility.Utility;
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

    @NonNull
    @Override
    public AbcTypeDealsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.abcdeals_type_row, parent, false);
        return new AbcTypeDealsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final AbcTypeDealsAdapter.ViewHolder holder, int position) {

        // litItem is final so the click listener below captures this bind's item; when a recycled
        // holder is bound again, a new listener replaces the old one.
        final AbcTypeDealsList litItem = arrayList.get(position);
        Utility.customDialogConfig(context);
        holder.btn_deals.setText(litItem.getGroupName());
        holder.btn_deals.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                   Bundle bundle = new Bundle();
                // group_id and group_name are the same keys the fragment's all-deals button sends,
                // where it uses id 0.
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

        @BindView(R.id.btn_deals)
        Button btn_deals;

        View parentView;

        public ViewHolder(View v) {
            super(v);
            parentView = v;
            // Binding against v finds btn_deals inside this row only, so each holder gets its own
            // button.
            ButterKnife.bind(this, v);
        }
    }
}
