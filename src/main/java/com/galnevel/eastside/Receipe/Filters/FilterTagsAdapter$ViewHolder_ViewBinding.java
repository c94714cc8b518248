/*
 * Connects the two view fields of a FilterTagsAdapter.ViewHolder to the row's views by id, and
 * disconnects them in unbind.
 */
package com.galnevel.eastside.Receipe.Filters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

public class FilterTagsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FilterTagsAdapter.ViewHolder target;

  /**
   * Both views must exist in source with the stated types; otherwise the lookup throws, naming the
   * quoted field.
   */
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
    this.target = null;

    // Nulling the fields stops the holder from keeping references to the row's views after unbind.
    target.tvSubCategoryName = null;
    target.imgSelected = null;
  }
}
