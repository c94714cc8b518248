/*
 * Fills and later clears the name and tick views of a TypeCategoryAdapter row holder; the holder's
 * constructor triggers this through ButterKnife.bind.
 */
package com.galnevel.gemcity.Filters.FilterAdapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

/**
 * Fills in the row views of a type ViewHolder by id.
 */
public class TypeCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TypeCategoryAdapter.ViewHolder target;

  public TypeCategoryAdapter$ViewHolder_ViewBinding(TypeCategoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws during holder creation if the row layout does not provide this view with this type.
    target.tvSubCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_sub_category_name, "field 'tvSubCategoryName'", TextView.class);
    // The tick must be an ImageView in the row layout, because the adapter toggles its visibility.
    target.imgSelected = Utils.findRequiredViewAsType(source, R.id.img_selected, "field 'imgSelected'", ImageView.class);
  }

  @Override
  public void unbind() {
    TypeCategoryAdapter.ViewHolder target = this.target;
    // A repeated unbind throws rather than silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing both fields drops the holder's references to its row views.
    target.tvSubCategoryName = null;
    target.imgSelected = null;
  }
}
