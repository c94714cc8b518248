/*
 * Connects StoreSelectionActivity to its layout in the same way. The constructor looks up each
 * required view in the given root, by default the window's decor view, and writes it into a field
 * of the activity. unbind() nulls all twelve fields and clears target. The fields are assigned
 * directly from this class in the same package, so they cannot be private.
 */
package com.galnevel.eastside.StoreSelection;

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

    // Field and id names differ here: storesListRecyclerView comes from R.id.storeRecyclerView.
    // Further down, locationLayout comes from R.id.search_layout. The quoted text is what the
    // lookup error reports if a view is missing or has another type.
    target.storesListRecyclerView = Utils.findRequiredViewAsType(source, R.id.storeRecyclerView, "field 'storesListRecyclerView'", RecyclerView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    // R.id.img_nav_back is the same id that StoreSearchActivity binds to its own btnBack.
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
    // target is cleared on the first call, so calling unbind() twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
