/*
 * Links a CountryCategoryAdapter.ViewHolder to its row: the constructor finds the country name
 * TextView and the tick ImageView under the source view and stores them in the holder, and unbind
 * sets both back to null.
 */
package com.galnevel.gemcity.Filters.FilterAdapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

public class CountryCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CountryCategoryAdapter.ViewHolder target;

  public CountryCategoryAdapter$ViewHolder_ViewBinding(CountryCategoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvSubCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_sub_category_name, "field 'tvSubCategoryName'", TextView.class);
    target.imgSelceted = Utils.findRequiredViewAsType(source, R.id.img_selected, "field 'imgSelceted'", ImageView.class);
  }

  @Override
  public void unbind() {
    CountryCategoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a repeated unbind throws at the check instead of clearing twice.
    this.target = null;

    target.tvSubCategoryName = null;
    target.imgSelceted = null;
  }
}
