/*
 * Fills the text and check-mark fields of a product-feature row holder from its view, and empties
 * them when unbound.
 */
package com.galnevel.cumming.Filters.FilterAdapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

public class ProductFeatureCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProductFeatureCategoryAdapter.ViewHolder target;

  @UiThread
  public ProductFeatureCategoryAdapter$ViewHolder_ViewBinding(
      ProductFeatureCategoryAdapter.ViewHolder target, View source) {
    this.target = target;

    // A required lookup raises an error that names the quoted field when the id is absent or its
    // view type does not match.
    target.tvSubCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_sub_category_name, "field 'tvSubCategoryName'", TextView.class);
    target.imgSelected = Utils.findRequiredViewAsType(source, R.id.img_selected, "field 'imgSelected'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductFeatureCategoryAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubCategoryName = null;
    target.imgSelected = null;
  }
}
