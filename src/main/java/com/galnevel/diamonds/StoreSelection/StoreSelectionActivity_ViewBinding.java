/*
 * Connects twelve StoreSelectionActivity fields to views of its layout and clears them again. Each
 * lookup in the two-argument constructor finds the view by id in source, checks its type and
 * assigns the field. The quoted string names that field in the error raised when the view is
 * missing or of another type. The one-argument constructor searches the activity's decor view, so
 * the layout must already be set. unbind nulls the target and all twelve fields, and calling it
 * twice throws IllegalStateException.
 */
package com.galnevel.diamonds.StoreSelection;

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

    public StoreSelectionActivity_ViewBinding(StoreSelectionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public StoreSelectionActivity_ViewBinding(StoreSelectionActivity target, View source) {
        this.target = target;

        // Several ids differ from their field names: storeRecyclerView feeds
        // storesListRecyclerView, layout_toolbar feeds toolbarLayout, search_layout feeds
        // locationLayout and img_location feeds imgLoaction. Renaming one of these ids means
        // editing this constructor, not the field.
        target.storesListRecyclerView = Utils.findRequiredViewAsType(source, R.id.storeRecyclerView, "field 'storesListRecyclerView'", RecyclerView.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.img_nav_back, "field 'btnBack'", ImageView.class);
        target.btnCart = Utils.findRequiredViewAsType(source, R.id.img_cart, "field 'btnCart'", ImageView.class);
        target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'toolbarLayout'", RelativeLayout.class);
        target.layout_no_stores = Utils.findRequiredViewAsType(source, R.id.layout_no_stores, "field 'layout_no_stores'", RelativeLayout.class);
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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so the guard above stops any later call.
        this.target = null;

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
