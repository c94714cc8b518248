/*
 * Connects a FilterBrandsAdapter.ViewHolder to its row views: on construction it finds the name
 * text and the check image inside source, and unbind releases them. A second unbind throws,
 * because target has already been set to null.
 */
package com.galnevel.diamonds.Receipe.Filters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

public class FilterBrandsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FilterBrandsAdapter.ViewHolder target;

  public FilterBrandsAdapter$ViewHolder_ViewBinding(FilterBrandsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing view or a view of another type makes this throw, with the field name in the
    // message.
    target.tvSubCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_sub_category_name, "field 'tvSubCategoryName'", TextView.class);
    target.imgSelected = Utils.findRequiredViewAsType(source, R.id.img_selected, "field 'imgSelected'", ImageView.class);
  }

  @Override
  public void unbind() {
    FilterBrandsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubCategoryName = null;
    target.imgSelected = null;
  }
}
