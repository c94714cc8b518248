/*
 * Connects RegionCategoryAdapter.ViewHolder to its row view by finding the name TextView and tick
 * ImageView by id and assigning them. unbind reverses this and refuses a second call.
 */
package com.galnevel.crownliquor.Filters.FilterAdapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

public class RegionCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RegionCategoryAdapter.ViewHolder target;

  /**
   * Each lookup throws if the view is absent or has the wrong type, so a layout mismatch fails
   * when the holder is created rather than later.
   */
  public RegionCategoryAdapter$ViewHolder_ViewBinding(RegionCategoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvSubCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_sub_category_name, "field 'tvSubCategoryName'", TextView.class);
    target.imgSelected = Utils.findRequiredViewAsType(source, R.id.img_selected, "field 'imgSelected'", ImageView.class);
  }

  @Override
  public void unbind() {
    RegionCategoryAdapter.ViewHolder target = this.target;
    // Once unbind has run, this.target is null and any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubCategoryName = null;
    target.imgSelected = null;
  }
}
