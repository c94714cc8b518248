/*
 * Fills the shipping dialog's OK button, root layout and list fields from the inflated view by
 * resource id, and clears them on unbind. A second unbind on the same binding throws.
 */
package com.galnevel.frontier.Cart;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

public class CartItemsShippingDisabledItems_ViewBinding implements Unbinder {
  private CartItemsShippingDisabledItems target;

  public CartItemsShippingDisabledItems_ViewBinding(CartItemsShippingDisabledItems target, View source) {
    this.target = target;

    // Each lookup is required. A missing id, or a view of the wrong class, raises an exception
    // that names the quoted field.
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
