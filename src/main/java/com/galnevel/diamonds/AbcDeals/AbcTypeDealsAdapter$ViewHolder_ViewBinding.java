/*
 * Binds the btn_deals button inside one row of AbcTypeDealsAdapter, found under the row view
 * passed as source, and clears it on unbind; a second unbind throws because the target is already
 * null.
 */
package com.galnevel.diamonds.AbcDeals;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

public class AbcTypeDealsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AbcTypeDealsAdapter.ViewHolder target;

  @UiThread
  public AbcTypeDealsAdapter$ViewHolder_ViewBinding(AbcTypeDealsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.btn_deals = Utils.findRequiredViewAsType(source, R.id.btn_deals, "field 'btn_deals'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AbcTypeDealsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_deals = null;
  }
}
