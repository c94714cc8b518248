/*
 * Links a FilterCategoryModelAdapter.ViewHolder to its row: the constructor finds the category
 * name TextView and the tick ImageView under the source view and stores them in the holder, and
 * unbind sets both fields to null again.
 */
package com.galnevel.gemcity.Filters.FilterAdapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

public class FilterCategoryModelAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FilterCategoryModelAdapter.ViewHolder target;

  public FilterCategoryModelAdapter$ViewHolder_ViewBinding(
      FilterCategoryModelAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvSubCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_sub_category_name, "field 'tvSubCategoryName'", TextView.class);
    target.imgSelected = Utils.findRequiredViewAsType(source, R.id.img_selected, "field 'imgSelected'", ImageView.class);
  }

  @Override
  public void unbind() {
    FilterCategoryModelAdapter.ViewHolder target = this.target;
    // Because target is nulled first, only the first unbind call succeeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubCategoryName = null;
    target.imgSelected = null;
  }
}
