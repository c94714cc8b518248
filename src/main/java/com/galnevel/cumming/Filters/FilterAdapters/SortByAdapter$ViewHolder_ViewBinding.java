/*
 * Fills a sort-option row holder's name, check mark and separator from the row view, and clears
 * all three on unbind.
 */
package com.galnevel.cumming.Filters.FilterAdapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

public class SortByAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SortByAdapter.ViewHolder target;

  @UiThread
  public SortByAdapter$ViewHolder_ViewBinding(SortByAdapter.ViewHolder target, View source) {
    this.target = target;

    // A lookup fails with an error naming the quoted field when the id is absent or its view is of
    // a different type.
    target.tv_sort_by_name = Utils.findRequiredViewAsType(source, R.id.tv_sort_by_name, "field 'tv_sort_by_name'", TextView.class);
    target.img_selected = Utils.findRequiredViewAsType(source, R.id.img_selected, "field 'img_selected'", ImageView.class);
    // The separator is fetched as a plain View, so no type check applies to it.
    target.view_seperator = Utils.findRequiredView(source, R.id.view_seperator, "field 'view_seperator'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SortByAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null before clearing makes a second unbind throw.
    this.target = null;

    target.tv_sort_by_name = null;
    target.img_selected = null;
    target.view_seperator = null;
  }
}
