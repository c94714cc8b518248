/*
 * Binds and releases the two views of a CategoryAdapter row holder. The constructor finds the
 * category name text and the selection marker inside the row's root view and stores them on the
 * holder. unbind later sets both fields back to null.
 */
package com.galnevel.cumming.Filters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

public class CategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CategoryAdapter.ViewHolder target;

  public CategoryAdapter$ViewHolder_ViewBinding(CategoryAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_category_name, "field 'tvCategoryName'", TextView.class);
    target.view_selected = Utils.findRequiredView(source, R.id.view_selected, "field 'view_selected'");
  }

  @Override
  public void unbind() {
    CategoryAdapter.ViewHolder target = this.target;
    // The target is read and cleared before the fields are nulled. A second unbind call therefore
    // finds it null and throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCategoryName = null;
    target.view_selected = null;
  }
}
