/*
 * Connects the fields of StoreSelectionActivity to the views in its layout and clears them again.
 * The constructor looks up each id under the root view and casts it to the field's type, and
 * unbind sets the same fields back to null, so an instance holds the activity only between
 * construction and unbind.
 */
package com.galnevel.cumming.StoreSelection;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

public class StoreSelectionActivity_ViewBinding implements Unbinder {
  private StoreSelectionActivity target;

  @UiThread
  public StoreSelectionActivity_ViewBinding(StoreSelectionActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreSelectionActivity_ViewBinding(StoreSelectionActivity target, View source) {
    this.target = target;

    // Several ids differ from the field names: storeRecyclerView fills storesListRecyclerView,
    // layout_toolbar fills toolbarLayout, and img_location fills imgLoaction. A lookup fails,
    // naming the field, when an id is missing or has the wrong view type.
    target.storesListRecyclerView = Utils.findRequiredViewAsType(source, R.id.storeRecyclerView, "field 'storesListRecyclerView'", RecyclerView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.img_nav_back, "field 'btnBack'", ImageView.class);
    target.btnCart = Utils.findRequiredViewAsType(source, R.id.img_cart, "field 'btnCart'", ImageView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'toolbarLayout'", RelativeLayout.class);
    target.layout_no_stores = Utils.findRequiredViewAsType(source, R.id.layout_no_stores, "field 'layout_no_stores'", RelativeLayout.class);
    // search_layout must be a LinearLayout in this layout.
    target.locationLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'locationLayout'", LinearLayout.class);
    target.tvAddressLocation = Utils.findRequiredViewAsType(source, R.id.tv_address_location, "field 'tvAddressLocation'", TextView.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", RelativeLayout.class);
    target.tvNoStoresHeader = Utils.findRequiredViewAsType(source, R.id.tv_no_stores_header, "field 'tvNoStoresHeader'", TextView.class);
    target.imgGps = Utils.findRequiredViewAsType(source, R.id.img_gps, "field 'imgGps'", ImageView.class);
    target.imgLoaction = Utils.findRequiredViewAsType(source, R.id.img_location, "field 'imgLoaction'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreSelectionActivity target = this.target;
    // Throws on a second call. target is cleared before the fields, so a failure partway through
    // still leaves the binding marked as cleared.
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
