/*
 * Assigns the size row's name TextView and tick ImageView into SizeCategoryAdapter.ViewHolder by
 * id lookup in the given view. unbind clears both fields and marks the binding as finished, so a
 * repeat call throws.
 */
package com.galnevel.crownliquor.Filters.FilterAdapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

public class SizeCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SizeCategoryAdapter.ViewHolder target;

  /**
   * Both lookups are required, so an id that is missing from the inflated row, or a view of
   * another class, throws immediately.
   */
  public SizeCategoryAdapter$ViewHolder_ViewBinding(SizeCategoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvSubCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_sub_category_name, "field 'tvSubCategoryName'", TextView.class);
    target.imgSelected = Utils.findRequiredViewAsType(source, R.id.img_selected, "field 'imgSelected'", ImageView.class);
  }

  @Override
  public void unbind() {
    SizeCategoryAdapter.ViewHolder target = this.target;
    // A cleared target signals that unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubCategoryName = null;
    target.imgSelected = null;
  }
}
