/*
 * Connects the OK button, root layout and RecyclerView fields of the shipping-disabled dialog to
 * views under source, using the same ids as the quantity dialog's layout. A lookup throws if its
 * id is absent or has the wrong type. unbind sets the fields back to null and throws
 * IllegalStateException if it is called twice.
 */
package com.galnevel.cumming.Cart;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

public class CartItemsShippingDisabledItems_ViewBinding implements Unbinder {
  private CartItemsShippingDisabledItems target;

  public CartItemsShippingDisabledItems_ViewBinding(CartItemsShippingDisabledItems target,
      View source) {
    this.target = target;

    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", Button.class);
    target.root_layout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'root_layout'", RelativeLayout.class);
    target.recylerView = Utils.findRequiredViewAsType(source, R.id.cart_diifer_recyler_view, "field 'recylerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CartItemsShippingDisabledItems target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOk = null;
    target.root_layout = null;
    target.recylerView = null;
  }
}
