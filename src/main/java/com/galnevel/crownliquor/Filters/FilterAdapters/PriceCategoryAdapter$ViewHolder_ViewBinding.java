/*
 * Binds the price row's name text and tick image to a PriceCategoryAdapter.ViewHolder, looking
 * each one up by id in the row view. Calling unbind clears both fields, and a second call throws.
 */
package com.galnevel.crownliquor.Filters.FilterAdapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

public class PriceCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PriceCategoryAdapter.ViewHolder target;

  /**
   * Each lookup throws if the id is missing from the source view or the view has another type, and
   * the field name is given in the message.
   */
  public PriceCategoryAdapter$ViewHolder_ViewBinding(PriceCategoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvSubCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_sub_category_name, "field 'tvSubCategoryName'", TextView.class);
    target.imgSelected = Utils.findRequiredViewAsType(source, R.id.img_selected, "field 'imgSelected'", ImageView.class);
  }

  @Override
  public void unbind() {
    PriceCategoryAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a repeated call fails here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubCategoryName = null;
    target.imgSelected = null;
  }
}
