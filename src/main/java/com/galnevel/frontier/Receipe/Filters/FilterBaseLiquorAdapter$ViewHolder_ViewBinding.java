/*
 * Fills a FilterBaseLiquorAdapter.ViewHolder's name text and selection image from its row view by
 * id, and clears them again on unbind.
 */
package com.galnevel.frontier.Receipe.Filters;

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

    // A lookup throws, naming the field, if the row lacks the id or the view found there is of
    // another type.
    target.tvSubCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_sub_category_name, "field 'tvSubCategoryName'", TextView.class);
    target.imgSelected = Utils.findRequiredViewAsType(source, R.id.img_selected, "field 'imgSelected'", ImageView.class);
  }

  @Override
  public void unbind() {
    FilterBaseLiquorAdapter.ViewHolder target = this.target;
    // Clearing target first makes a second unbind call throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubCategoryName = null;
    target.imgSelected = null;
  }
}
