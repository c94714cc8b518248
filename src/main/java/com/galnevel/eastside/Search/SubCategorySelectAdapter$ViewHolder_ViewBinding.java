/*
 * Connects the two views of a SubCategorySelectAdapter row to its ViewHolder fields and
 * disconnects them again. The constructor looks up each view by id and expected class, and unbind
 * clears the fields so the holder no longer refers to them.
 */
package com.galnevel.eastside.Search;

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
    // A second unbind finds target already null and throws instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubCategoryName = null;
    target.imgSelceted = null;
  }
}
