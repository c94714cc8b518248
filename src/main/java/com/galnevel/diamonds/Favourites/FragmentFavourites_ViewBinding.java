/*
 * Connects the three @BindView fields of FragmentFavourites to views found by id in the inflated
 * layout when ButterKnife.bind runs, and clears them again in unbind.
 */
package com.galnevel.diamonds.Favourites;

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

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // from the layout or the view has another type.
    target.favoritesRecyclerView = Utils.findRequiredViewAsType(source, R.id.favoritesRecyclerView, "field 'favoritesRecyclerView'", RecyclerView.class);
    target.layoutNoResults = Utils.findRequiredViewAsType(source, R.id.layout_no_results, "field 'layoutNoResults'", RelativeLayout.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentFavourites target = this.target;
    // A second unbind throws here, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.favoritesRecyclerView = null;
    target.layoutNoResults = null;
    target.rootLayout = null;
  }
}
