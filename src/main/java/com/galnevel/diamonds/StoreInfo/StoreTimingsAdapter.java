/*
 * Feeds a list of day timings into a RecyclerView, one row per entry with the day and its hours.
 * onCreateViewHolder inflates a row and wraps it in a holder that applies the font and binds its
 * views; onBindViewHolder fills that holder for a position, and getItemCount reports the list
 * size.
 */
package com.galnevel.diamonds.StoreInfo;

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

import com.galnevel.diamonds.Pojo.Response.StoreInfo.ListStoreTime;
import com.galnevel.diamonds.Utility.AppConstants;
import com.galnevel.diamonds.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.List;

public class StoreTimingsAdapter extends RecyclerView.Adapter<StoreTimingsAdapter.MyViewHolder> {

    /**
     * Stored but not read in this class.
     */
    private Activity activity;
    private List<ListStoreTime> timingsList;

    public StoreTimingsAdapter(List<ListStoreTime> list, Activity activity) {
        this.activity = activity;
        this.timingsList = list;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_day)
        TextView tvDay;
        @BindView(R.id.tv_timings)
        TextView tvTimings;
        @BindView(R.id.root_layout)
        LinearLayout root_layout;

        public MyViewHolder(View view) {
            super(view);
            // The cast requires the row layout's root to be a ViewGroup, otherwise creating the
            // holder throws ClassCastException.
            Utility.setAppFontWithType((ViewGroup) view, AppConstants.AppFont_Semi_Bold);
            ButterKnife.bind(this, view);
        }
    }


    @Override
    public StoreTimingsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches row views itself, while passing the
        // parent still applies its layout params.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.store_hours_list_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(StoreTimingsAdapter.MyViewHolder holder, final int position) {
        Utility.setAppFont(holder.root_layout);

        holder.tvDay.setText(timingsList.get(position).getDayID());
        // The open time must be non-null because equalsIgnoreCase is called on it. Gravity is set
        // in both branches because holders are recycled and would otherwise keep the previous
        // row's alignment.
        if (timingsList.get(position).getStoreOpenTime().equalsIgnoreCase("Closed")) {
            holder.tvTimings.setText(timingsList.get(position).getStoreOpenTime() + "       ");
            holder.tvTimings.setGravity(Gravity.CENTER);
        } else {
            // Joins the two times with "- ", for example "9:00 AM" and "5:00 PM" give "9:00 AM-
            // 5:00 PM".
            holder.tvTimings.setText(timingsList.get(position).getStoreOpenTime() + "- " + timingsList.get(position).getStoreCloseTime());
            holder.tvTimings.setGravity(Gravity.LEFT);
        }
    }

    @Override
    public int getItemCount() {
        // The list must not be null; an empty list shows no rows.
        return timingsList.size();
    }
}
