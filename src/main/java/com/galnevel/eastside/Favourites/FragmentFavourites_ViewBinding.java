/*
 * Connects the three @BindView fields of FragmentFavourites to views found by ID in the inflated
 * layout, and sets them back to null on unbind. findRequiredViewAsType throws, naming the field,
 * when an ID is missing or its view has another type.
 */
package com.galnevel.eastside.Favourites;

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

    target.favoritesRecyclerView = Utils.findRequiredViewAsType(source, R.id.favoritesRecyclerView, "field 'favoritesRecyclerView'", RecyclerView.class);
    target.layoutNoResults = Utils.findRequiredViewAsType(source, R.id.layout_no_results, "field 'layoutNoResults'", RelativeLayout.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FragmentFavourites target = this.target;
    // Clearing target makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.favoritesRecyclerView = null;
    target.layoutNoResults = null;
    target.rootLayout = null;
  }
}
