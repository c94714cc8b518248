/*
 * Binds the two row views of a price-range holder by resource id, and clears them again on unbind.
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

public class PriceCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PriceCategoryAdapter.ViewHolder target;

  @UiThread
  public PriceCategoryAdapter$ViewHolder_ViewBinding(PriceCategoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // If the id is missing or the view is of another type, the lookup fails with an error naming
    // the quoted field.
    target.tvSubCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_sub_category_name, "field 'tvSubCategoryName'", TextView.class);
    target.imgSelected = Utils.findRequiredViewAsType(source, R.id.img_selected, "field 'imgSelected'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PriceCategoryAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubCategoryName = null;
    target.imgSelected = null;
  }
}
