/*
 * Assigns the name text and selection tick of a VarietalCategoryAdapter row holder from its row
 * view, and nulls them on unbind.
 */
package com.galnevel.gemcity.Filters.FilterAdapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

/**
 * Assigns the bound views of a varietal ViewHolder from the inflated row.
 */
public class VarietalCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VarietalCategoryAdapter.ViewHolder target;

  /**
   * source is the holder's inflated row, which must contain both ids.
   */
  public VarietalCategoryAdapter$ViewHolder_ViewBinding(VarietalCategoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or wrong view type throws immediately when the holder is built.
    target.tvSubCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_sub_category_name, "field 'tvSubCategoryName'", TextView.class);
    target.imgSelected = Utils.findRequiredViewAsType(source, R.id.img_selected, "field 'imgSelected'", ImageView.class);
  }

  @Override
  public void unbind() {
    VarietalCategoryAdapter.ViewHolder target = this.target;
    // Unbinding twice is reported as an error, not ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling releases the holder's references to its row views.
    target.tvSubCategoryName = null;
    target.imgSelected = null;
  }
}
