/*
 * Binds the name text and selection image of a FilterBrandsAdapter.ViewHolder from its row view by
 * id, and nulls them again on unbind.
 */
package com.galnevel.frontier.Receipe.Filters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

public class FilterBrandsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FilterBrandsAdapter.ViewHolder target;

  public FilterBrandsAdapter$ViewHolder_ViewBinding(FilterBrandsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the row or the view has a
    // different type.
    target.tvSubCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_sub_category_name, "field 'tvSubCategoryName'", TextView.class);
    target.imgSelected = Utils.findRequiredViewAsType(source, R.id.img_selected, "field 'imgSelected'", ImageView.class);
  }

  @Override
  public void unbind() {
    FilterBrandsAdapter.ViewHolder target = this.target;
    // Target is cleared first, so calling unbind twice throws rather than repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubCategoryName = null;
    target.imgSelected = null;
  }
}
