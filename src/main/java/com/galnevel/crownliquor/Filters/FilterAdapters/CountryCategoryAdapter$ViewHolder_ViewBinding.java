/*
 * Wires a country row holder to its views: the constructor finds the name text and the selection
 * check image in the given row view, and unbind clears both fields and the holder reference.
 */
package com.galnevel.crownliquor.Filters.FilterAdapters;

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
    // Each lookup throws, naming the quoted field, if the id is missing or the view has another
    // type.
    target.imgSelceted = Utils.findRequiredViewAsType(source, R.id.img_selected, "field 'imgSelceted'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CountryCategoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubCategoryName = null;
    target.imgSelceted = null;
  }
}
