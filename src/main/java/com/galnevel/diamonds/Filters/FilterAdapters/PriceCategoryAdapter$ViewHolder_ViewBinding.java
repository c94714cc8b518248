/*
 * Connects a PriceCategoryAdapter.ViewHolder's name text and tick image to their layout ids when
 * constructed, and clears them in unbind. ButterKnife.bind(this, parentView) in the holder's
 * constructor reaches this constructor, passing the holder and its row root.
 */
package com.galnevel.diamonds.Filters.FilterAdapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

public class PriceCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PriceCategoryAdapter.ViewHolder target;

  public PriceCategoryAdapter$ViewHolder_ViewBinding(PriceCategoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted field text goes into that error.
    target.tvSubCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_sub_category_name, "field 'tvSubCategoryName'", TextView.class);
    target.imgSelected = Utils.findRequiredViewAsType(source, R.id.img_selected, "field 'imgSelected'", ImageView.class);
  }

  @Override
  public void unbind() {
    PriceCategoryAdapter.ViewHolder target = this.target;
    // unbind works once per instance: the first call nulls target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubCategoryName = null;
    target.imgSelected = null;
  }
}
