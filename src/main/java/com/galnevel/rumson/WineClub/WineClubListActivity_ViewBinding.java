/*
 * Finds the activity's eight toolbar, list and layout views by id and assigns them to its fields,
 * then clears them again on unbind. The one-argument constructor searches the window's decor view,
 * which contains the layout set by setContentView. The two-argument form searches any given view
 * instead. Each lookup throws if the id is absent or the view has another type, naming the field
 * in the message.
 */
package com.galnevel.rumson.WineClub;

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
    // Finds views only if setContentView has already run, since the lookups search beneath the
    // decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WineClubListActivity_ViewBinding(WineClubListActivity target, View source) {
    this.target = target;

    // The RecyclerView binding lets onCreate hide the grid and setProductsList attach the adapter
    // and layout manager.
    target.searchRecyclerView = Utils.findRequiredViewAsType(source, R.id.searchRecyclerView, "field 'searchRecyclerView'", RecyclerView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.imgNavBack = Utils.findRequiredViewAsType(source, R.id.img_nav_back, "field 'imgNavBack'", ImageView.class);
    // The img_search view is stored in the field imgCamera exactly as named here.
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
    // unbind is single-use: target is nulled first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the bound view tree.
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
