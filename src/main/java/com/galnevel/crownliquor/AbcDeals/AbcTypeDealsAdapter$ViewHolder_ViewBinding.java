/*
 * Attaches a deal row's btn_deals field to the button with that id in the row view, failing if it
 * is missing or not a Button. unbind clears the field again and throws if called twice.
 */
package com.galnevel.crownliquor.AbcDeals;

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
