/*
 * Feeds a list of store-time entries into a RecyclerView, one row per entry, each showing a day
 * and its hours. Rows are inflated from store_hours_list_row, their views are bound in the holder,
 * and onBindViewHolder fills the views for each position.
 */
package com.galnevel.frontier.StoreInfo;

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

import com.galnevel.frontier.Pojo.Response.StoreInfo.ListStoreTime;
import com.galnevel.frontier.Utility.AppConstants;
import com.galnevel.frontier.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.List;

public class StoreTimingsAdapter extends RecyclerView.Adapter<StoreTimingsAdapter.MyViewHolder> {

    private List<ListStoreTime> timingsList;
    private Activity activity;

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_day)
        TextView tvDay;
        @BindView(R.id.tv_timings)
        TextView tvTimings;
        @BindView(R.id.root_layout)
        LinearLayout root_layout;

        public MyViewHolder(View view) {
            super(view);
            // Applies the font to the whole row before binding. The cast requires the row's root
            // view to be a ViewGroup.
            Utility.setAppFontWithType((ViewGroup) view, AppConstants.AppFont_Semi_Bold);
            ButterKnife.bind(this, view);
        }
    }


    public StoreTimingsAdapter(List<ListStoreTime> timingsList, Activity activity) {
        this.activity = activity;
        this.timingsList = timingsList;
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
        // An open time equal to "Closed", ignoring case, is shown alone, padded with spaces and
        // centred. Any other entry reads open time, "- ", close time, for example "9:00 AM- 5:00
        // PM", and is left-aligned. Gravity is set in both branches because a recycled holder
        // keeps the gravity of its previous row.
        if(timingsList.get(position).getStoreOpenTime().equalsIgnoreCase("Closed")) {
            holder.tvTimings.setText(timingsList.get(position).getStoreOpenTime() + "       ");
            holder.tvTimings.setGravity(Gravity.CENTER);
        } else {
            holder.tvTimings.setText(timingsList.get(position).getStoreOpenTime() + "- " + timingsList.get(position).getStoreCloseTime());
            holder.tvTimings.setGravity(Gravity.LEFT);
        }
    }

    @Override
    public int getItemCount() {
        // The row count is the size of the list passed to the constructor, so an empty list shows
        // no rows.
        return timingsList.size();
    }

}
