/*
 * Connects a FilterTagsAdapter.ViewHolder to its row views: the constructor assigns the name text
 * and the check image found in source, and unbind clears both fields and the stored target.
 */
package com.galnevel.diamonds.Receipe.Filters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

public class FilterTagsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FilterTagsAdapter.ViewHolder target;

  public FilterTagsAdapter$ViewHolder_ViewBinding(FilterTagsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvSubCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_sub_category_name, "field 'tvSubCategoryName'", TextView.class);
    target.imgSelected = Utils.findRequiredViewAsType(source, R.id.img_selected, "field 'imgSelected'", ImageView.class);
  }

  @Override
  public void unbind() {
    FilterTagsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the null check above.
    this.target = null;

    target.tvSubCategoryName = null;
    target.imgSelected = null;
  }
}
