/*
 * Connects a RegionCategoryAdapter.ViewHolder's name text and tick image to their layout ids on
 * construction, and clears them in unbind. ButterKnife.bind(this, parentView) in the holder's
 * constructor calls this constructor with the holder and its row root.
 */
package com.galnevel.diamonds.Filters.FilterAdapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

public class RegionCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RegionCategoryAdapter.ViewHolder target;

  public RegionCategoryAdapter$ViewHolder_ViewBinding(RegionCategoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source or the found view is not of
    // the given class; the quoted field text appears in that error.
    target.tvSubCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_sub_category_name, "field 'tvSubCategoryName'", TextView.class);
    target.imgSelected = Utils.findRequiredViewAsType(source, R.id.img_selected, "field 'imgSelected'", ImageView.class);
  }

  @Override
  public void unbind() {
    RegionCategoryAdapter.ViewHolder target = this.target;
    // A second unbind throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubCategoryName = null;
    target.imgSelected = null;
  }
}
