/*
 * Fills a FilterCategoryModelAdapter.ViewHolder's name text and selection image from a row's root
 * view, and clears both on unbind. Each view is required and cast to its class, so a wrong or
 * missing id throws while the row holder is being built.
 */
package com.galnevel.diamonds.Filters.FilterAdapters;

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
    // target is taken and set to null before the fields are cleared, so unbinding twice throws
    // IllegalStateException rather than silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubCategoryName = null;
    target.imgSelected = null;
  }
}
