/*
 * Finds the favourites grid, the no-results layout and the root layout in the inflated view and
 * assigns them to the fragment's fields; unbind clears those fields and may run only once.
 */
package com.galnevel.cumming.Favourites;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

public class FragmentFavourites_ViewBinding implements Unbinder {
  private FragmentFavourites target;

  public FragmentFavourites_ViewBinding(FragmentFavourites target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when an ID is absent or has another view
    // type, so the layout must contain all three views.
    target.favoritesRecyclerView = Utils.findRequiredViewAsType(source, R.id.favoritesRecyclerView, "field 'favoritesRecyclerView'", RecyclerView.class);
    target.layoutNoResults = Utils.findRequiredViewAsType(source, R.id.layout_no_results, "field 'layoutNoResults'", RelativeLayout.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FragmentFavourites target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.favoritesRecyclerView = null;
    target.layoutNoResults = null;
    target.rootLayout = null;
  }
}
