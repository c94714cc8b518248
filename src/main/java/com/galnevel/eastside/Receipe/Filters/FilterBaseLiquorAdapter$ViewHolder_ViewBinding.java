/*
 * Fills and clears the two view fields of a FilterBaseLiquorAdapter.ViewHolder. The constructor
 * looks each field up in the row view by id, and unbind sets both back to null.
 */
package com.galnevel.eastside.Receipe.Filters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

public class FilterBaseLiquorAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FilterBaseLiquorAdapter.ViewHolder target;

  /**
   * Each lookup throws if the id is missing from source or the view has another type, and the
   * quoted field name appears in that error.
   */
  public FilterBaseLiquorAdapter$ViewHolder_ViewBinding(FilterBaseLiquorAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvSubCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_sub_category_name, "field 'tvSubCategoryName'", TextView.class);
    target.imgSelected = Utils.findRequiredViewAsType(source, R.id.img_selected, "field 'imgSelected'", ImageView.class);
  }

  @Override
  public void unbind() {
    FilterBaseLiquorAdapter.ViewHolder target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubCategoryName = null;
    target.imgSelected = null;
  }
}
