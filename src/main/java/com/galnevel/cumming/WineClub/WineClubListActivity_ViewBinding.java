/*
 * Binds the eight views of WineClubListActivity by id and clears them again. The one-argument
 * constructor searches the activity's window decor view, so it works only after setContentView has
 * installed the layout; the two-argument constructor accepts any root view. unbind nulls every
 * bound field and drops the activity reference.
 */
package com.galnevel.cumming.WineClub;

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
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WineClubListActivity_ViewBinding(WineClubListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the img_search view is
    // stored in the field imgCamera as it stands.
    target.searchRecyclerView = Utils.findRequiredViewAsType(source, R.id.searchRecyclerView, "field 'searchRecyclerView'", RecyclerView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.imgNavBack = Utils.findRequiredViewAsType(source, R.id.img_nav_back, "field 'imgNavBack'", ImageView.class);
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
    // A second unbind call throws because the first call cleared the target.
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
