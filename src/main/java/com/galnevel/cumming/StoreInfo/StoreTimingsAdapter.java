/*
 * Feeds a list of day timings into a RecyclerView, one row per entry. onCreateViewHolder inflates
 * the hours row, and its holder applies the semi-bold font and binds the row's views.
 * onBindViewHolder then writes the day plus either a closed label or an open-to-close range for
 * each position.
 */
package com.galnevel.cumming.StoreInfo;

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

import com.galnevel.cumming.Pojo.Response.StoreInfo.ListStoreTime;
import com.galnevel.cumming.Utility.AppConstants;
import com.galnevel.cumming.Utility.Utility;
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
            // Applies the semi-bold font to every view in the row once per holder.
            // onBindViewHolder sets the app font on the root layout again at each bind.
            Utility.setAppFontWithType((ViewGroup) view,AppConstants.AppFont_Semi_Bold);
            ButterKnife.bind(this, view);


        }
    }


    public StoreTimingsAdapter(List<ListStoreTime> timingsList, Activity activity) {
        this.activity = activity;
        this.timingsList = timingsList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.store_hours_list_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        Utility.setAppFont((ViewGroup) holder.root_layout);
        holder.tvDay.setText(timingsList.get(position).getDayID());

        // A case-insensitive match on "Closed" shows that text padded with trailing spaces and
        // centered. Otherwise the row shows the open time, "- " and the close time, for example
        // "9:00 AM- 9:00 PM", aligned left.
        if (timingsList.get(position).getStoreOpenTime().equalsIgnoreCase("Closed")){
            holder.tvTimings.setText(timingsList.get(position).getStoreOpenTime()+"       ");
            holder.tvTimings.setGravity(Gravity.CENTER);

        }
        else{
            holder.tvTimings.setText(timingsList.get(position).getStoreOpenTime()+"- "+timingsList.get(position).getStoreCloseTime());
            // Gravity is set in both branches because holders are recycled. Without it, a reused
            // row that once showed "Closed" would keep its centered alignment.
            holder.tvTimings.setGravity(Gravity.LEFT);

        }

    }

    @Override
    public int getItemCount() {
        return timingsList.size();
    }
}
