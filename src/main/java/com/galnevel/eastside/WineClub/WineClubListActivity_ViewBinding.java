/*
 * Binds the activity's eight toolbar, list and layout views to its fields by id, and clears them
 * on unbind. The one-argument constructor searches the window's decor view, so every id must be in
 * the layout already set as content. Construction fills the fields. unbind nulls them and the held
 * target, so a second unbind throws.
 */
package com.galnevel.eastside.WineClub;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

public class WineClubListActivity_ViewBinding implements Unbinder {
  private WineClubListActivity target;

  @UiThread
  public WineClubListActivity_ViewBinding(WineClubListActivity target) {
    // Uses the whole window as the search root, which covers the toolbar and the content layout
    // alike.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WineClubListActivity_ViewBinding(WineClubListActivity target, View source) {
    this.target = target;

    // Each lookup throws with the field name if the id is missing or the view has a different
    // type, so the activity never holds a null binding after construction.
    target.searchRecyclerView = Utils.findRequiredViewAsType(source, R.id.searchRecyclerView, "field 'searchRecyclerView'", RecyclerView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.imgNavBack = Utils.findRequiredViewAsType(source, R.id.img_nav_back, "field 'imgNavBack'", ImageView.class);
    // The view with id img_search is stored in the field imgCamera; the field name and the id
    // differ.
    target.imgCamera = Utils.findRequiredViewAsType(source, R.id.img_search, "field 'imgCamera'", ImageView.class);
    target.btnCart = Utils.findRequiredViewAsType(source, R.id.img_cart, "field 'btnCart'", ImageView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'toolbarLayout'", RelativeLayout.class);
    target.layoutParent = Utils.findRequiredViewAsType(source, R.id.layout_parent, "field 'layoutParent'", RelativeLayout.class);
    target.layoutNoResults = Utils.findRequiredViewAsType(source, R.id.layout_no_results, "field 'layoutNoResults'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WineClubListActivity target = this.target;
    // Clearing target below makes this check reject a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every bound field is null, so any code that touches these views after unbind
    // would fail.
    target.searchRecyclerView = null;
    target.tvToolbarTitle = null;
    target.imgNavBack = null;
    target.imgCamera = null;
    target.btnCart = null;
    target.toolbarLayout = null;
    target.layoutParent = null;
    target.layoutNoResults = null;
  }
}
