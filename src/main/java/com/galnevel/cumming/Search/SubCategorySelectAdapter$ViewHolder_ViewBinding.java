/*
 * Binds the sub-category row holder's name label and selection image from the row view by resource
 * id, and sets both fields back to null on unbind. A lookup throws when its view is missing or has
 * another type.
 */
package com.galnevel.cumming.Search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

public class SubCategorySelectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SubCategorySelectAdapter.ViewHolder target;

  public SubCategorySelectAdapter$ViewHolder_ViewBinding(SubCategorySelectAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvSubCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_sub_category_name, "field 'tvSubCategoryName'", TextView.class);
    target.imgSelceted = Utils.findRequiredViewAsType(source, R.id.img_selected, "field 'imgSelceted'", ImageView.class);
  }

  @Override
  public void unbind() {
    SubCategorySelectAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubCategoryName = null;
    target.imgSelceted = null;
  }
}
