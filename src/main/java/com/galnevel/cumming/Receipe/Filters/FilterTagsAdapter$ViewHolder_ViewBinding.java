/*
 * Finds the holder's name and check-mark views in the row view by id, and unbind nulls them so the
 * holder keeps no reference to those views.
 */
package com.galnevel.cumming.Receipe.Filters;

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

    // Throws when the id is missing or the view is of another type; the quoted text names the
    // field in that message.
    target.tvSubCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_sub_category_name, "field 'tvSubCategoryName'", TextView.class);
    target.imgSelected = Utils.findRequiredViewAsType(source, R.id.img_selected, "field 'imgSelected'", ImageView.class);
  }

  @Override
  public void unbind() {
    FilterTagsAdapter.ViewHolder target = this.target;
    // A repeated unbind call fails here, because target was cleared already.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubCategoryName = null;
    target.imgSelected = null;
  }
}
