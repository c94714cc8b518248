/*
 * Binds and releases the text and image fields of a FilterBrandsAdapter.ViewHolder. The
 * constructor finds both fields by id in the row, and unbind clears them.
 */
package com.galnevel.eastside.Receipe.Filters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

public class FilterBrandsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FilterBrandsAdapter.ViewHolder target;

  /**
   * The lookups fail with an error naming the quoted field if the row has no view with that id or
   * the view is the wrong type.
   */
  public FilterBrandsAdapter$ViewHolder_ViewBinding(FilterBrandsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvSubCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_sub_category_name, "field 'tvSubCategoryName'", TextView.class);
    target.imgSelected = Utils.findRequiredViewAsType(source, R.id.img_selected, "field 'imgSelected'", ImageView.class);
  }

  @Override
  public void unbind() {
    FilterBrandsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first lets any later unbind call detect it and throw.
    this.target = null;

    target.tvSubCategoryName = null;
    target.imgSelected = null;
  }
}
