/*
 * Attaches a ProductFeatureCategoryAdapter.ViewHolder to its row: the constructor finds the
 * feature name text and the tick image by id and writes them into the holder, and unbind sets both
 * back to null.
 */
package com.galnevel.shoreview.Filters.FilterAdapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

public class ProductFeatureCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProductFeatureCategoryAdapter.ViewHolder target;

  public ProductFeatureCategoryAdapter$ViewHolder_ViewBinding(
      ProductFeatureCategoryAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent from source or the found view is not of the
    // requested class.
    target.tvSubCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_sub_category_name, "field 'tvSubCategoryName'", TextView.class);
    target.imgSelected = Utils.findRequiredViewAsType(source, R.id.img_selected, "field 'imgSelected'", ImageView.class);
  }

  @Override
  public void unbind() {
    ProductFeatureCategoryAdapter.ViewHolder target = this.target;
    // unbind works once; target is nulled before the fields, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubCategoryName = null;
    target.imgSelected = null;
  }
}
