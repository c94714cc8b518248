/*
 * Binds the subcategory row's name label and check image from an inflated row view into a
 * CountryCategoryAdapter.ViewHolder, and sets both fields back to null on unbind.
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

public class CountryCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CountryCategoryAdapter.ViewHolder target;

  @UiThread
  public CountryCategoryAdapter$ViewHolder_ViewBinding(CountryCategoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvSubCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_sub_category_name, "field 'tvSubCategoryName'", TextView.class);
    target.imgSelceted = Utils.findRequiredViewAsType(source, R.id.img_selected, "field 'imgSelceted'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CountryCategoryAdapter.ViewHolder target = this.target;
    // Unbinding a second time throws IllegalStateException, because target was cleared on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubCategoryName = null;
    target.imgSelceted = null;
  }
}
