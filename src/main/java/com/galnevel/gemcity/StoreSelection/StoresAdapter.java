/*
 * Builds each store row from the list and from the location fixed at construction.
 * onCreateViewHolder inflates store_list_row, and ViewHolder binds its views through ButterKnife.
 * onBindViewHolder then fills in the name, the joined address and the distance, and sets the row's
 * click handler. The list is held by reference, so getItemCount and binding always read its
 * current contents.
 */
package com.galnevel.gemcity.StoreSelection;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.gemcity.Pojo.Response.StoreList.ListStore;
import com.galnevel.gemcity.Utility.AppConstants;
import com.galnevel.gemcity.Utility.SharedPrefencesSingleton;
import com.galnevel.gemcity.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.List;

/**
 * One row per store: name, address and, when the user's location is known, the distance in miles.
 * Tapping a row saves that store as the user's store in SharedPrefencesSingleton, which the login
 * request then sends, and hands the position to the listener.
 */
public class StoresAdapter extends RecyclerView.Adapter<StoresAdapter.ViewHolder> {

    private Context context;
    private List<ListStore> listStores;
    private ListAdapterListener listAdapterListener;
    /**
     * Null hides the distance on every row; nothing here updates it after construction.
     */
    private Location mLastLocation;

    public interface ListAdapterListener {
        void onItemClickListener(int index);
    }

    public StoresAdapter(Context context, List<ListStore> listStores, ListAdapterListener listAdapterListener, Location mLastLocation) {
        this.context = context;
        this.listStores = listStores;
        this.listAdapterListener = listAdapterListener;
        this.mLastLocation = mLastLocation;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.store_list_row, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final ListStore store = listStores.get(position);
        holder.tvStoreName.setText(store.getStoreName());

        // "Address1, City, State Zip", leaving out the empty parts.
        String address = "";
        if (!TextUtils.isEmpty(store.getAddress1())) {
            address = store.getAddress1();
        }
        // Each part after the first is joined with a comma, but the zip only follows a space. For
        // example "12 Main St", an empty city, "ON" and "A1A 1A1" give "12 Main St, ON A1A 1A1".
        if (!TextUtils.isEmpty(store.getCity())) {
            address = address + (address.isEmpty() ? "" : ", ") + store.getCity();
        }
        if (!TextUtils.isEmpty(store.getState())) {
            address = address + (address.isEmpty() ? "" : ", ") + store.getState();
        }
        if (!TextUtils.isEmpty(store.getZip())) {
            address = address + " " + store.getZip();
        }
        holder.tvStoreAddress.setText(address);

        // The user location and both store coordinates must all be present. Otherwise the distance
        // view is removed from the layout, not just blanked.
        if (mLastLocation != null && store.getLatitude() != null && store.getLongitude() != null) {
            Location storeLocation = new Location("Store Location");
            storeLocation.setLatitude(store.getLatitude());
            storeLocation.setLongitude(store.getLongitude());
            // meters to miles, two decimals
            double miles = Utility.distanceBetween(mLastLocation, storeLocation) * 0.00062137119;
            // Example: 5000 m times 0.00062137119 is about 3.1069 miles, which rounds half up to
            // "3.11 mi".
            holder.tvStoreDistance.setText(Utility.round((float) miles, 2) + " mi");
            // Visibility is set in both branches because a recycled row keeps the state of the
            // store it showed before.
            holder.tvStoreDistance.setVisibility(View.VISIBLE);
        } else {
            holder.tvStoreDistance.setVisibility(View.GONE);
        }

        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The store id is saved before the listener runs, so the listener already finds
                // the new store in preferences.
                SharedPrefencesSingleton.getInstance(context).saveStoreId(store.getStoreId());
                // The index passed is the position this row was bound with.
                listAdapterListener.onItemClickListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listStores.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.root_layout)
        LinearLayout rootLayout;
        @BindView(R.id.tv_store_name)
        TextView tvStoreName;
        @BindView(R.id.tv_store_address)
        TextView tvStoreAddress;
        @BindView(R.id.tv_store_distance)
        TextView tvStoreDistance;

        public ViewHolder(View itemView) {
            super(itemView);
            // The fields stay null until bind runs, so the semi-bold font can only be applied
            // after it, and it reaches every TextView in the row.
            ButterKnife.bind(this, itemView);
            Utility.setAppFontWithType(rootLayout, AppConstants.AppFont_Semi_Bold);
        }
    }
}
