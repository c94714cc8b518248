/*
 * Looks up the holder's name and check-mark views in the row view by id, and unbind drops them
 * again so the holder no longer holds those views.
 */
package com.galnevel.cumming.Receipe.Filters;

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

    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.tvSubCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_sub_category_name, "field 'tvSubCategoryName'", TextView.class);
    target.imgSelected = Utils.findRequiredViewAsType(source, R.id.img_selected, "field 'imgSelected'", ImageView.class);
  }

  @Override
  public void unbind() {
    FilterBrandsAdapter.ViewHolder target = this.target;
    // Calling unbind twice fails here, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubCategoryName = null;
    target.imgSelected = null;
  }
}
