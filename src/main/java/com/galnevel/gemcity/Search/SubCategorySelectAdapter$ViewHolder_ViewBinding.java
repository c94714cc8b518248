/*
 * Looks up the name text and image of a SubCategorySelectAdapter.ViewHolder row by id and stores
 * them in its fields. Construction fails if the row lacks either id. unbind clears both fields
 * once, and a second call throws.
 */
package com.galnevel.gemcity.Search;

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
    // unbind works only once, because target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubCategoryName = null;
    target.imgSelceted = null;
  }
}
