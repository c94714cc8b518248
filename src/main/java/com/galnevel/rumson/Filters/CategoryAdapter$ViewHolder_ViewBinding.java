/*
 * Connects a CategoryAdapter.ViewHolder to the views inside one row's root view and later detaches
 * them. The constructor fills the holder's two fields once, and unbind clears them; each binding
 * can be cleared only once.
 */
package com.galnevel.rumson.Filters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

public class CategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CategoryAdapter.ViewHolder target;

  @UiThread
  public CategoryAdapter$ViewHolder_ViewBinding(CategoryAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout. The first also throws if the
    // view found is not a TextView.
    target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_category_name, "field 'tvCategoryName'", TextView.class);
    target.view_selected = Utils.findRequiredView(source, R.id.view_selected, "field 'view_selected'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryAdapter.ViewHolder target = this.target;
    // The field is copied to a local and then nulled, so a second unbind sees null here and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCategoryName = null;
    target.view_selected = null;
  }
}
