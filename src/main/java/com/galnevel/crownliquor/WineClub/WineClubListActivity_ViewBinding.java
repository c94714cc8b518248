/*
 * Fills the activity's eight annotated fields by looking each view up by id, either in the
 * window's decor view or in a given root view, and throws if any view is missing or has the wrong
 * type. unbind() sets all eight fields back to null.
 */
package com.galnevel.crownliquor.WineClub;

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
    // With no root given, the window's decor view is searched, so views anywhere in the activity's
    // content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WineClubListActivity_ViewBinding(WineClubListActivity target, View source) {
    this.target = target;

    target.searchRecyclerView = Utils.findRequiredViewAsType(source, R.id.searchRecyclerView, "field 'searchRecyclerView'", RecyclerView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.imgNavBack = Utils.findRequiredViewAsType(source, R.id.img_nav_back, "field 'imgNavBack'", ImageView.class);
    // The img_search view is stored in the field named imgCamera.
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
    // Unbinding works once; the target is cleared right after this check, so a repeated call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
