/*
 * Shows one row per entry of a timing list, with the day and either the open and close times or
 * the open-time text alone. onCreateViewHolder inflates each row from store_hours_list_row, and
 * the holder constructor styles it and binds its views. onBindViewHolder then fills the row from
 * the list entry at its position.
 */
package com.galnevel.crownliquor.StoreInfo;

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

import com.galnevel.crownliquor.Pojo.Response.StoreInfo.ListStoreTime;
import com.galnevel.crownliquor.Utility.AppConstants;
import com.galnevel.crownliquor.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.List;

public class StoreTimingsAdapter extends RecyclerView.Adapter<StoreTimingsAdapter.MyViewHolder> {

    private Activity activity;
    private List<ListStoreTime> timingsList;

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.root_layout)
        LinearLayout root_layout;
        @BindView(R.id.tv_day)
        TextView tvDay;
        @BindView(R.id.tv_timings)
        TextView tvTimings;

        public MyViewHolder(View view) {
            super(view);
            // The font is set for the whole row before binding, and the cast requires the inflated
            // row root to be a ViewGroup.
            Utility.setAppFontWithType((ViewGroup) view, AppConstants.AppFont_Semi_Bold);
            ButterKnife.bind(this, view);
        }
    }


    public StoreTimingsAdapter(List<ListStoreTime> timingsList, Activity context) {
        this.activity = context;
        this.timingsList = timingsList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.store_hours_list_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Utility.setAppFont(holder.root_layout);

        holder.tvDay.setText(timingsList.get(position).getDayID());

        // An entry counts as closed when its open time equals "Closed" in any letter case. Then
        // that text is shown alone, padded with spaces and centred. Otherwise an open time of
        // "9:00 AM" and a close time of "9:00 PM" give "9:00 AM- 9:00 PM".
        if (timingsList.get(position).getStoreOpenTime().equalsIgnoreCase("Closed")){
            holder.tvTimings.setText(timingsList.get(position).getStoreOpenTime()+"       ");
            // Both branches set the gravity, because a recycled holder would otherwise keep the
            // alignment of the row it showed before.
            holder.tvTimings.setGravity(Gravity.CENTER);
        } else {
            holder.tvTimings.setText(timingsList.get(position).getStoreOpenTime() + "- " +
                    timingsList.get(position).getStoreCloseTime());
            holder.tvTimings.setGravity(Gravity.LEFT);
        }
    }

    @Override
    public int getItemCount() {
        // The list is read directly, so the adapter needs a non-null list from its constructor.
        return timingsList.size();
    }
}
