/*
 * Assigns the size row holder's text and check-mark views by resource id, and nulls them again on
 * unbind.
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

public class SizeCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SizeCategoryAdapter.ViewHolder target;

  @UiThread
  public SizeCategoryAdapter$ViewHolder_ViewBinding(SizeCategoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // If a view with this id is missing or of another type, the lookup fails with a message that
    // names the quoted field.
    target.tvSubCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_sub_category_name, "field 'tvSubCategoryName'", TextView.class);
    target.imgSelected = Utils.findRequiredViewAsType(source, R.id.img_selected, "field 'imgSelected'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SizeCategoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeat unbind throw instead of running twice.
    this.target = null;

    target.tvSubCategoryName = null;
    target.imgSelected = null;
  }
}
