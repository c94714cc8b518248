/*
 * Fills twelve view fields of StoreSelectionActivity with views found by id under a root view, and
 * nulls the same twelve fields again in unbind. The constructor that takes only the activity uses
 * its window's decor view as the root. Several field names differ from their ids:
 * storesListRecyclerView comes from storeRecyclerView, toolbarLayout from layout_toolbar and
 * locationLayout from search_layout. A change to a field or an id must therefore keep both sides
 * of that pair in step. Each lookup fails with an exception if its view is absent or of another
 * class.
 */
package com.galnevel.gemcity.StoreSelection;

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
  /**
   * Held from construction until unbind; unbind checks it for null to refuse a second call.
   */
  private StoreSelectionActivity target;

  public StoreSelectionActivity_ViewBinding(StoreSelectionActivity target) {
    // Searches the decor view of the window, which contains the whole inflated screen.
    this(target, target.getWindow().getDecorView());
  }

  public StoreSelectionActivity_ViewBinding(StoreSelectionActivity target, View source) {
    this.target = target;

    // Uses the storeRecyclerView id, not the storesListRecyclerView id that the search screen
    // binds, so the two screens need different list ids in their layouts.
    target.storesListRecyclerView = Utils.findRequiredViewAsType(source, R.id.storeRecyclerView, "field 'storesListRecyclerView'", RecyclerView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.img_nav_back, "field 'btnBack'", ImageView.class);
    target.btnCart = Utils.findRequiredViewAsType(source, R.id.img_cart, "field 'btnCart'", ImageView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'toolbarLayout'", RelativeLayout.class);
    target.layout_no_stores = Utils.findRequiredViewAsType(source, R.id.layout_no_stores, "field 'layout_no_stores'", RelativeLayout.class);
    // The field is typed LinearLayout, so the view with the search_layout id must be a
    // LinearLayout or this lookup throws.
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
    // Throws on a repeated unbind because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Resets every field assigned in the constructor, in the same order, so the activity holds no
    // views after unbind.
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
