/*
 * Connects a SortByAdapter.ViewHolder's label, tick image and separator to their layout ids on
 * construction, and clears all three in unbind. ButterKnife.bind(this, parentView) in the holder's
 * constructor calls this constructor with the holder and its row root.
 */
package com.galnevel.diamonds.Filters.FilterAdapters;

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

    // Label and tick are checked against their expected classes. The separator below uses
    // findRequiredView, which only requires the id to exist, since the field is a plain View.
    target.tv_sort_by_name = Utils.findRequiredViewAsType(source, R.id.tv_sort_by_name, "field 'tv_sort_by_name'", TextView.class);
    target.img_selected = Utils.findRequiredViewAsType(source, R.id.img_selected, "field 'img_selected'", ImageView.class);
    target.view_seperator = Utils.findRequiredView(source, R.id.view_seperator, "field 'view_seperator'");
  }

  @Override
  public void unbind() {
    SortByAdapter.ViewHolder target = this.target;
    // A repeated unbind throws here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_sort_by_name = null;
    target.img_selected = null;
    target.view_seperator = null;
  }
}
