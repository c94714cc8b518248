/*
 * Looks up R.id.tv_count in the row view, assigns it to the holder's tvCount, and keeps the holder
 * so unbind can clear it.
 */
package com.galnevel.gemcity.Product;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

/**
 * Fills the count row's view of a ProdictCountPopUpAdapter ViewHolder by id.
 */
public class ProdictCountPopUpAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProdictCountPopUpAdapter.ViewHolder target;

  public ProdictCountPopUpAdapter$ViewHolder_ViewBinding(ProdictCountPopUpAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Fails at bind time, with a message naming field 'tvCount', if the row has no such view or
    // the view is not a TextView.
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  public void unbind() {
    ProdictCountPopUpAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCount = null;
  }
}
