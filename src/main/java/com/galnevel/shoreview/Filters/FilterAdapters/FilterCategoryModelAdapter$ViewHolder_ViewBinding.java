/*
 * Binds the subcategory row's name label and check image from an inflated row view into a
 * FilterCategoryModelAdapter.ViewHolder, and sets both fields back to null on unbind.
 */
package com.galnevel.shoreview.Filters.FilterAdapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

public class FilterCategoryModelAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FilterCategoryModelAdapter.ViewHolder target;

  @UiThread
  public FilterCategoryModelAdapter$ViewHolder_ViewBinding(
      FilterCategoryModelAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvSubCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_sub_category_name, "field 'tvSubCategoryName'", TextView.class);
    target.imgSelected = Utils.findRequiredViewAsType(source, R.id.img_selected, "field 'imgSelected'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterCategoryModelAdapter.ViewHolder target = this.target;
    // A repeated unbind throws IllegalStateException, because target is already null after the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubCategoryName = null;
    target.imgSelected = null;
  }
}
