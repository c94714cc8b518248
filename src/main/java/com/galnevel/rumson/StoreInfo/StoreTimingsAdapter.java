/*
 * Feeds a list of day timings into a RecyclerView. onCreateViewHolder inflates one row layout per
 * holder, and onBindViewHolder fills it with the day plus either a closed label or an
 * open-to-close range for the item at that position. The list is held as given and getItemCount
 * reports its size.
 */
package com.galnevel.rumson.StoreInfo;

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

import com.galnevel.rumson.Pojo.Response.StoreInfo.ListStoreTime;
import com.galnevel.rumson.Utility.AppConstants;
import com.galnevel.rumson.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.List;

public class StoreTimingsAdapter extends RecyclerView.Adapter<StoreTimingsAdapter.MyViewHolder> {
    private Activity activity;

    private List<ListStoreTime> timingsList;

    public StoreTimingsAdapter(List<ListStoreTime> timingsList, Activity Activity) {
        this.activity = Activity;
        this.timingsList = timingsList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching gives the row the parent's layout params
        // and leaves attachment to the RecyclerView.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.store_hours_list_row, parent, false);


        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // Runs on each bind, so a recycled row gets the font again along with its new text.
        Utility.setAppFont(holder.root_layout);
        holder.tvDay.setText(timingsList.get(position).getDayID());
        // A value equal to "Closed", ignoring case, is shown alone, padded and centred. Otherwise
        // open and close times are joined: "9:00 AM" and "5:00 PM" give "9:00 AM- 5:00 PM",
        // left-aligned. Gravity is set in both branches because a recycled row may still carry the
        // other case's alignment.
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

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.root_layout)
        LinearLayout root_layout;
        @BindView(R.id.tv_day)
        TextView tvDay;
        @BindView(R.id.tv_timings)
        TextView tvTimings;

        public MyViewHolder(View view) {
            super(view);
            // The cast requires the row's root view to be a ViewGroup, and fonts are applied to
            // the whole row before the fields are bound.
            Utility.setAppFontWithType((ViewGroup)view, AppConstants.AppFont_Semi_Bold);
            ButterKnife.bind(this, view);
        }
    }
}
