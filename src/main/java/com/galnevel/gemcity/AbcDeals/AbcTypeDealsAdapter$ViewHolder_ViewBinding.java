/*
 * Finds the row's btn_deals button in the item view and assigns it to the holder, then nulls it on
 * unbind; a missing or mistyped view makes the lookup fail.
 */
package com.galnevel.gemcity.AbcDeals;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

public class AbcTypeDealsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AbcTypeDealsAdapter.ViewHolder target;

  public AbcTypeDealsAdapter$ViewHolder_ViewBinding(AbcTypeDealsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.btn_deals = Utils.findRequiredViewAsType(source, R.id.btn_deals, "field 'btn_deals'", Button.class);
  }

  @Override
  public void unbind() {
    AbcTypeDealsAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_deals = null;
  }
}
