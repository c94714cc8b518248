/*
 * Connects a FilterBaseLiquorAdapter.ViewHolder to its row views: the constructor finds the name
 * text and the check image by id and stores them in the holder's fields, and unbind sets those
 * fields back to null.
 */
package com.galnevel.diamonds.Receipe.Filters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

public class FilterBaseLiquorAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FilterBaseLiquorAdapter.ViewHolder target;

  public FilterBaseLiquorAdapter$ViewHolder_ViewBinding(FilterBaseLiquorAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup must find a view of the stated type under source, or it fails with an exception
    // naming the field.
    target.tvSubCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_sub_category_name, "field 'tvSubCategoryName'", TextView.class);
    target.imgSelected = Utils.findRequiredViewAsType(source, R.id.img_selected, "field 'imgSelected'", ImageView.class);
  }

  @Override
  public void unbind() {
    FilterBaseLiquorAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubCategoryName = null;
    target.imgSelected = null;
  }
}
