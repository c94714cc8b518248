/*
 * Connects a ProductFeatureCategoryAdapter.ViewHolder to its row views and later releases them.
 * The constructor looks up the name text and the selection image by id and assigns them to the
 * holder's fields. unbind sets them back to null and forgets the target, so any later call to
 * unbind throws.
 */
package com.galnevel.eastside.Filters.FilterAdapters;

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

    target.tvSubCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_sub_category_name, "field 'tvSubCategoryName'", TextView.class);
    target.imgSelected = Utils.findRequiredViewAsType(source, R.id.img_selected, "field 'imgSelected'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductFeatureCategoryAdapter.ViewHolder target = this.target;
    // The target is null only after a previous unbind, and this throw turns that misuse into an
    // immediate error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubCategoryName = null;
    target.imgSelected = null;
  }
}
