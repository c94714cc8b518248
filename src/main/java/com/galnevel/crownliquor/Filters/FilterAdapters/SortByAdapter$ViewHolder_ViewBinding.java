/*
 * Fills SortByAdapter.ViewHolder with its sort-name TextView, tick ImageView and separator view,
 * each found by id in the row. unbind nulls all three and the target, and a second call throws.
 */
package com.galnevel.crownliquor.Filters.FilterAdapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

public class SortByAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SortByAdapter.ViewHolder target;

  public SortByAdapter$ViewHolder_ViewBinding(SortByAdapter.ViewHolder target, View source) {
    this.target = target;

    // The separator is looked up as a plain View, since only its visibility is used, while the
    // other two are cast to their widget types.
    target.tv_sort_by_name = Utils.findRequiredViewAsType(source, R.id.tv_sort_by_name, "field 'tv_sort_by_name'", TextView.class);
    target.img_selected = Utils.findRequiredViewAsType(source, R.id.img_selected, "field 'img_selected'", ImageView.class);
    target.view_seperator = Utils.findRequiredView(source, R.id.view_seperator, "field 'view_seperator'");
  }

  @Override
  public void unbind() {
    SortByAdapter.ViewHolder target = this.target;
    // target becomes null after the first unbind, so this rejects repeat calls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_sort_by_name = null;
    target.img_selected = null;
    target.view_seperator = null;
  }
}
