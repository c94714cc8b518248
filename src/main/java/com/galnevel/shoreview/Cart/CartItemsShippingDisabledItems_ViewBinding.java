/*
 * Connects the OK button, root layout and list of the shipping items dialog to its fields by id,
 * and clears them on unbind.
 */
package com.galnevel.shoreview.Cart;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

public class CartItemsShippingDisabledItems_ViewBinding implements Unbinder {
  /**
   * Dialog being bound. It is set to null by unbind, after which another unbind throws.
   */
  private CartItemsShippingDisabledItems target;

  @UiThread
  public CartItemsShippingDisabledItems_ViewBinding(CartItemsShippingDisabledItems target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is absent or the view has
    // another class.
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", Button.class);
    target.root_layout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'root_layout'", RelativeLayout.class);
    target.recylerView = Utils.findRequiredViewAsType(source, R.id.cart_diifer_recyler_view, "field 'recylerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartItemsShippingDisabledItems target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOk = null;
    target.root_layout = null;
    target.recylerView = null;
  }
}
