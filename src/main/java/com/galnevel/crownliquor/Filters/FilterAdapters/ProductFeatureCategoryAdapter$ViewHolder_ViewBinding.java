/*
 * Binds the feature row's name text and tick image into ProductFeatureCategoryAdapter.ViewHolder
 * fields, using ids from the shared row layout. unbind nulls both fields and the stored target, so
 * the bindings can be released exactly once.
 */
package com.galnevel.crownliquor.Filters.FilterAdapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

public class ProductFeatureCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProductFeatureCategoryAdapter.ViewHolder target;

  /**
   * Both views are required, so a row layout without either id fails here with an exception naming
   * the field.
   */
  public ProductFeatureCategoryAdapter$ViewHolder_ViewBinding(
      ProductFeatureCategoryAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvSubCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_sub_category_name, "field 'tvSubCategoryName'", TextView.class);
    target.imgSelected = Utils.findRequiredViewAsType(source, R.id.img_selected, "field 'imgSelected'", ImageView.class);
  }

  @Override
  public void unbind() {
    ProductFeatureCategoryAdapter.ViewHolder target = this.target;
    // Guard against a double unbind, since target is cleared below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubCategoryName = null;
    target.imgSelected = null;
  }
}
