/*
 * Shows one RecyclerView row per entry of store times. Each row is inflated from
 * store_hours_list_row, wrapped in the view holder, and filled in onBindViewHolder with the day
 * and either the closed text or an open–close range. The adapter keeps the caller's list by
 * reference, so later changes to that list appear only after the adapter is notified.
 */
package com.galnevel.eastside.StoreInfo;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.eastside.Pojo.Response.StoreInfo.ListStoreTime;
import com.galnevel.eastside.Utility.AppConstants;
import com.galnevel.eastside.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.List;

public class StoreTimingsAdapter extends RecyclerView.Adapter<StoreTimingsAdapter.MyViewHolder> {

    private Activity activity;
    private List<ListStoreTime> timingsList;

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_day)
        TextView tvDay;
        @BindView(R.id.tv_timings)
        TextView tvTimings;
        @BindView(R.id.root_layout)
        LinearLayout root_layout;

        public MyViewHolder(View view) {
            super(view);
            // The cast requires the row's root to be a ViewGroup; fonts are applied to its
            // children before the fields are bound.
            Utility.setAppFontWithType((ViewGroup) view, AppConstants.AppFont_Semi_Bold);
            ButterKnife.bind(this, view);
        }
    }

    public StoreTimingsAdapter(List<ListStoreTime> listStoreTimeList, Activity activity) {
        this.activity = activity;
        this.timingsList = listStoreTimeList;
    }

    @Override
    public StoreTimingsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.store_hours_list_row, parent, false);
        return new StoreTimingsAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(StoreTimingsAdapter.MyViewHolder holder, int position) {
        Utility.setAppFont(holder.root_layout);
        holder.tvDay.setText(timingsList.get(position).getDayID());
        // "Closed" is matched ignoring case and shown with trailing padding, centred. Otherwise,
        // an open time of "9:00 AM" and a close time of "9:00 PM" give "9:00 AM- 9:00 PM", aligned
        // left. Gravity is set in both branches because holders are recycled and would otherwise
        // keep the previous row's alignment.
        if (timingsList.get(position).getStoreOpenTime().equalsIgnoreCase("Closed")) {
            holder.tvTimings.setText(timingsList.get(position).getStoreOpenTime() + "       ");
            holder.tvTimings.setGravity(Gravity.CENTER);
        } else {
            holder.tvTimings.setText(timingsList.get(position).getStoreOpenTime() + "- " + timingsList.get(position).getStoreCloseTime());
            holder.tvTimings.setGravity(Gravity.LEFT);
        }
    }

    @Override
    public int getItemCount() {
        // The row count equals the list size, so an empty list shows no rows.
        return timingsList.size();
    }
}
