/*
 * Supplies the rows of the store hours and delivery hours lists. Each ListStoreTime becomes a
 * store_hours_list_row showing its day and either a closed label or an open–close range. The view
 * holder applies the semi-bold font to the inflated row and binds its views once. onBindViewHolder
 * then fills the recycled views for each position.
 */
package com.galnevel.gemcity.StoreInfo;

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

import com.galnevel.gemcity.Pojo.Response.StoreInfo.ListStoreTime;
import com.galnevel.gemcity.Utility.AppConstants;
import com.galnevel.gemcity.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.List;

public class StoreTimingsAdapter extends RecyclerView.Adapter<StoreTimingsAdapter.MyViewHolder> {
    /**
     * Read directly by position and size; it must be non-null for getItemCount to work.
     */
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
            // The cast requires the row layout's root to be a ViewGroup. The font is applied to
            // the whole row tree once, when the holder is created.
            Utility.setAppFontWithType((ViewGroup) view,AppConstants.AppFont_Semi_Bold);
            ButterKnife.bind(this, view);

        }
    }


    public StoreTimingsAdapter(List<ListStoreTime> timingsList,Activity activity) {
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
        // Applied again on every bind to the row's root layout.
        Utility.setAppFont(holder.root_layout);
        holder.tvDay.setText(timingsList.get(position).getDayID());

        // Compared ignoring case, so "closed" and "CLOSED" also take this branch, which shows the
        // open-time text padded with trailing spaces.
        if(timingsList.get(position).getStoreOpenTime().equalsIgnoreCase("Closed")){
            holder.tvTimings.setText(timingsList.get(position).getStoreOpenTime() + "       ");
            // Gravity is set in both branches because holders are reused. Without the reset, a row
            // recycled from a closed day would keep CENTER.
            holder.tvTimings.setGravity(Gravity.CENTER);

        } else {
            // An open time of "9:00 AM" and a close time of "5:00 PM" show as "9:00 AM- 5:00 PM",
            // left-aligned.
            holder.tvTimings.setText(timingsList.get(position).getStoreOpenTime() + "- " + timingsList.get(position).getStoreCloseTime());
            holder.tvTimings.setGravity(Gravity.LEFT);
        }
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows.
        return timingsList.size();
    }


}
