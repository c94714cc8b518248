/*
 * Links a CategoryAdapter.ViewHolder to its row: the constructor finds the category name TextView
 * and the selection marker view under the source view and stores them in the holder, and unbind
 * clears both fields.
 */
package com.galnevel.gemcity.Filters;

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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any second unbind call fail at the check above.
    this.target = null;

    target.tvCategoryName = null;
    target.view_selected = null;
  }
}
