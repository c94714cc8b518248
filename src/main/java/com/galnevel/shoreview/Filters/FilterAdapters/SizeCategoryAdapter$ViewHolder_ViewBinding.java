/*
 * Attaches a SizeCategoryAdapter.ViewHolder to its row: the constructor looks up the size text and
 * the tick image by id and stores them in the holder, and unbind nulls them.
 */
package com.galnevel.shoreview.Filters.FilterAdapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

public class SizeCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SizeCategoryAdapter.ViewHolder target;

  public SizeCategoryAdapter$ViewHolder_ViewBinding(SizeCategoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the id is missing from source or the view is not the requested type.
    target.tvSubCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_sub_category_name, "field 'tvSubCategoryName'", TextView.class);
    target.imgSelected = Utils.findRequiredViewAsType(source, R.id.img_selected, "field 'imgSelected'", ImageView.class);
  }

  @Override
  public void unbind() {
    SizeCategoryAdapter.ViewHolder target = this.target;
    // unbind may run once; target is cleared before the fields, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubCategoryName = null;
    target.imgSelected = null;
  }
}
