/*
 * Binds a SubCategorySelectAdapter row holder's name text and image to views found by id in a
 * source view, and nulls them again on unbind; the constructor does every lookup and throws if an
 * id is missing or of another type.
 */
package com.galnevel.crownliquor.Search;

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
    // Unbind works once: target is cleared first, so a second call finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubCategoryName = null;
    target.imgSelceted = null;
  }
}
