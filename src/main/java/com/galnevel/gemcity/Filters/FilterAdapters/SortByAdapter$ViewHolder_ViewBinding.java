/*
 * Connects a sort-option row's ViewHolder fields to views in its layout, and clears them again.
 * ButterKnife.bind in the adapter's ViewHolder finds this class by name. The separator is looked
 * up without a type check because its field is a plain View.
 */
package com.galnevel.gemcity.Filters.FilterAdapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

public class SortByAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. It is null after unbind, so a second unbind call throws.
   */
  private SortByAdapter.ViewHolder target;

  public SortByAdapter$ViewHolder_ViewBinding(SortByAdapter.ViewHolder target, View source) {
    this.target = target;

    // These lookups throw if an id is absent or a typed view does not match, and the message names
    // the field.
    target.tv_sort_by_name = Utils.findRequiredViewAsType(source, R.id.tv_sort_by_name, "field 'tv_sort_by_name'", TextView.class);
    target.img_selected = Utils.findRequiredViewAsType(source, R.id.img_selected, "field 'img_selected'", ImageView.class);
    target.view_seperator = Utils.findRequiredView(source, R.id.view_seperator, "field 'view_seperator'");
  }

  @Override
  public void unbind() {
    SortByAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_sort_by_name = null;
    target.img_selected = null;
    target.view_seperator = null;
  }
}
