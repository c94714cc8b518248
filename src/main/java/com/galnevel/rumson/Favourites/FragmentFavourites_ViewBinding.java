/*
 * Binds FragmentFavourites' three @BindView fields to views in the inflated layout and clears them
 * again on unbind. Utils.findRequiredViewAsType throws if an ID is missing from the layout or the
 * view has a different type.
 */
package com.galnevel.rumson.Favourites;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

public class FragmentFavourites_ViewBinding implements Unbinder {
  private FragmentFavourites target;

  @UiThread
  public FragmentFavourites_ViewBinding(FragmentFavourites target, View source) {
    this.target = target;

    target.favoritesRecyclerView = Utils.findRequiredViewAsType(source, R.id.favoritesRecyclerView, "field 'favoritesRecyclerView'", RecyclerView.class);
    target.layoutNoResults = Utils.findRequiredViewAsType(source, R.id.layout_no_results, "field 'layoutNoResults'", RelativeLayout.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentFavourites target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the fragment is no longer held even before its fields are
    // nulled.
    this.target = null;

    target.favoritesRecyclerView = null;
    target.layoutNoResults = null;
    target.rootLayout = null;
  }
}
