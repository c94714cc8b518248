/*
 * Connects a CountryCategoryAdapter.ViewHolder to the name text and check image inside one row's
 * root view, and detaches them on unbind. The constructor fills both fields once, and unbind
 * clears them and may run only once.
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

public class CountryCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CountryCategoryAdapter.ViewHolder target;

  @UiThread
  public CountryCategoryAdapter$ViewHolder_ViewBinding(CountryCategoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the row layout or the view is not of the named
    // class.
    target.tvSubCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_sub_category_name, "field 'tvSubCategoryName'", TextView.class);
    target.imgSelceted = Utils.findRequiredViewAsType(source, R.id.img_selected, "field 'imgSelceted'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CountryCategoryAdapter.ViewHolder target = this.target;
    // Because the field is nulled right after this check, calling unbind again throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubCategoryName = null;
    target.imgSelceted = null;
  }
}
