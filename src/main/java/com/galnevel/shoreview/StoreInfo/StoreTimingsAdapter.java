/*
 * Feeds a list of day timings into a RecyclerView, one row per entry, with the day name and either
 * its open/close times or a "Closed" label. Each row view is inflated once per view holder. The
 * holder applies fonts and binds its views, then onBindViewHolder fills it for the current
 * position.
 */
package com.galnevel.shoreview.StoreInfo;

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

import com.galnevel.shoreview.Pojo.Response.StoreInfo.ListStoreTime;
import com.galnevel.shoreview.R;
import com.galnevel.shoreview.Utility.AppConstants;
import com.galnevel.shoreview.Utility.Utility;

import java.util.List;

public class StoreTimingsAdapter extends RecyclerView.Adapter<StoreTimingsAdapter.MyViewHolder> {

    private List<ListStoreTime> timingsList;
    private Activity activity;


    public StoreTimingsAdapter(List<ListStoreTime> timingsList, Activity activity) {
        this.activity = activity;
        // The list is kept by reference, so its size at layout time decides how many rows are
        // shown.
        this.timingsList = timingsList;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.root_layout)
        LinearLayout root_layout;
        @BindView(R.id.tv_day)
        TextView tvDay;
        @BindView(R.id.tv_timings)
        TextView tvTimings;

        /**
         * Casting itemView to ViewGroup requires the row layout's root to be a ViewGroup; the font
         * is applied before the views are bound.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            Utility.setAppFontWithType((ViewGroup) itemView, AppConstants.AppFont_Semi_Bold);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // while letting RecyclerView attach it itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.store_hours_list_row, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Utility.setAppFont(holder.root_layout);
        holder.tvDay.setText(timingsList.get(position).getDayID());
        // The check ignores case. Example: "closed" shows "closed" plus trailing spaces, centred.
        // Open "9:00 AM" and close "5:00 PM" show "9:00 AM- 5:00 PM" aligned left. Gravity is set
        // in both branches because holders are reused across positions.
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
        return timingsList.size();
    }
}
