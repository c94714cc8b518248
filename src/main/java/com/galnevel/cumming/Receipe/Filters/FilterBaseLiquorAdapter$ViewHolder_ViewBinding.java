/*
 * Fills the holder's name and check-mark views from the row view by id, and unbind clears them
 * again so the holder stops referring to those views.
 */
package com.galnevel.cumming.Receipe.Filters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

public class FilterBaseLiquorAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FilterBaseLiquorAdapter.ViewHolder target;

  public FilterBaseLiquorAdapter$ViewHolder_ViewBinding(FilterBaseLiquorAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the quoted text names
    // the field in that error.
    target.tvSubCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_sub_category_name, "field 'tvSubCategoryName'", TextView.class);
    target.imgSelected = Utils.findRequiredViewAsType(source, R.id.img_selected, "field 'imgSelected'", ImageView.class);
  }

  @Override
  public void unbind() {
    FilterBaseLiquorAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubCategoryName = null;
    target.imgSelected = null;
  }
}
