/*
 * Looks up the activity's eight views by id, assigns them to its fields, and clears them again on
 * unbind. The one-argument constructor searches the whole window through its decor view, so it
 * must run after setContentView has installed the layout. The two-argument form searches whatever
 * view it is given. Every lookup is required, so a missing id or a view of the wrong class fails
 * when the binding is built.
 */
package com.galnevel.frontier.WineClub;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

public class WineClubListActivity_ViewBinding implements Unbinder {
  private WineClubListActivity target;

  public WineClubListActivity_ViewBinding(WineClubListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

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
  public void unbind() {
    WineClubListActivity target = this.target;
    // Unbinding works only once; a second call throws because the target is already cleared.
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
