/*
 * Connects a FilterCategoryModelAdapter.ViewHolder to the name text and check image inside one
 * row's root view, and detaches them on unbind. The constructor fills both fields once, and unbind
 * clears them and may be called only once per binding.
 */
package com.galnevel.rumson.Filters.FilterAdapters;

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

    // Each lookup throws if its id is missing from the row layout or the view found is not of the
    // named class.
    target.tvSubCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_sub_category_name, "field 'tvSubCategoryName'", TextView.class);
    target.imgSelected = Utils.findRequiredViewAsType(source, R.id.img_selected, "field 'imgSelected'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterCategoryModelAdapter.ViewHolder target = this.target;
    // The field is nulled just after this check, so a repeated unbind throws here instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubCategoryName = null;
    target.imgSelected = null;
  }
}
