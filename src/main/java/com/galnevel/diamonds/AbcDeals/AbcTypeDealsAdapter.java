/*
 * Lists deal groups as buttons, each labelled with its group name, and opens SearchResultActivity
 * for the tapped group. Rows come from abcdeals_type_row, and their ViewHolder binds btn_deals
 * through ButterKnife when it is built, so binding a position only sets the text and the click
 * listener.
 */
package com.galnevel.diamonds.AbcDeals;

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

import com.galnevel.diamonds.Pojo.Response.AbcDeals.AbcTypeDealsList;
import com.galnevel.diamonds.Search.SearchResultActivity;
import com.galnevel.diamonds.Utility.AppConstants;
import com.galnevel.diamonds.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.List;

public class AbcTypeDealsAdapter extends RecyclerView.Adapter<AbcTypeDealsAdapter.ViewHolder> {

    List<AbcTypeDealsList> arrayList;
    Context context;
    boolean isFeaturedList;

    public AbcTypeDealsAdapter(Context context, List<AbcTypeDealsList> arrayList,boolean isFeaturedList) {
        this.context = context;
        this.arrayList = arrayList;
        this.isFeaturedList = isFeaturedList;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        View parentView;

        @BindView(R.id.btn_deals)
        Button btn_deals;

        public ViewHolder(View v) {
            super(v);
            parentView = v;
            // Binding once per holder means recycled rows reuse the button already looked up
            // instead of searching the row again.
            ButterKnife.bind(this, v);
        }
    }

    @NonNull
    @Override
    public AbcTypeDealsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.abcdeals_type_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AbcTypeDealsAdapter.ViewHolder holder, int position) {

        AbcTypeDealsList litItem = arrayList.get(position);
        Utility.customDialogConfig(context);

        holder.btn_deals.setText(litItem.getGroupName());

        // A fresh listener is set on every bind, replacing the previous one, so a recycled button
        // opens the group it now shows and not the one it held before.
        holder.btn_deals.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle bundle = new Bundle();
                // litItem is captured by the listener, so the id and name sent are those of the
                // item bound at this position; SCAN_RESULTS is emptied before the search screen
                // opens.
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
}
