/*
 * Binds the store selection screen's views for ButterKnife in the same way: each of the twelve
 * view fields of StoreSelectionActivity is looked up by id in the root view and cast to its
 * declared type, and unbind clears all twelve.
 */
package com.galnevel.frontier.StoreSelection;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

public class StoreSelectionActivity_ViewBinding implements Unbinder {
    private StoreSelectionActivity target;
    
    /**
     * Searches the window's decor view, which covers the whole activity layout.
     */
    public StoreSelectionActivity_ViewBinding(StoreSelectionActivity target) {
        this(target, target.getWindow().getDecorView());
    }
    
    public StoreSelectionActivity_ViewBinding(StoreSelectionActivity target, View source) {
        this.target = target;
        // This list field comes from the storeRecyclerView id, not the storesListRecyclerView id
        // the search screen uses, so each screen's layout needs its own list id.
        target.storesListRecyclerView = Utils.findRequiredViewAsType(source, R.id.storeRecyclerView, "field 'storesListRecyclerView'", RecyclerView.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.img_nav_back, "field 'btnBack'", ImageView.class);
        target.btnCart = Utils.findRequiredViewAsType(source, R.id.img_cart, "field 'btnCart'", ImageView.class);
        target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'toolbarLayout'", RelativeLayout.class);
        target.layout_no_stores = Utils.findRequiredViewAsType(source, R.id.layout_no_stores, "field 'layout_no_stores'", RelativeLayout.class);
        // locationLayout is bound to the search_layout id, and that view must be a LinearLayout,
        // unlike the RelativeLayout fields around it.
        target.locationLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'locationLayout'", LinearLayout.class);
        target.tvAddressLocation = Utils.findRequiredViewAsType(source, R.id.tv_address_location, "field 'tvAddressLocation'", TextView.class);
        target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", RelativeLayout.class);
        target.tvNoStoresHeader = Utils.findRequiredViewAsType(source, R.id.tv_no_stores_header, "field 'tvNoStoresHeader'", TextView.class);
        target.imgGps = Utils.findRequiredViewAsType(source, R.id.img_gps, "field 'imgGps'", ImageView.class);
        target.imgLoaction = Utils.findRequiredViewAsType(source, R.id.img_location, "field 'imgLoaction'", ImageView.class);
    }
    
    @Override
    public void unbind() {
        StoreSelectionActivity target = this.target;
        // Calling unbind twice throws, since the first call clears target before nulling the
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        // Each field set in the constructor is set back to null, so the activity no longer refers
        // to its views after unbind.
        target.storesListRecyclerView = null;
        target.tvToolbarTitle = null;
        target.btnBack = null;
        target.btnCart = null;
        target.toolbarLayout = null;
        target.layout_no_stores = null;
        target.locationLayout = null;
        target.tvAddressLocation = null;
        target.parentLayout = null;
        target.tvNoStoresHeader = null;
        target.imgGps = null;
        target.imgLoaction = null;
    }
}
