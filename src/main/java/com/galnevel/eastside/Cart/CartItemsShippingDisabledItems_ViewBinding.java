/*
 * Assigns the OK button, root layout and recycler view of the shipping-disabled dialog. The ids
 * match the quantity dialog's binding because both dialogs inflate one layout.
 */
package com.galnevel.eastside.Cart;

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

    // A missing id or a view of another type makes the lookup fail when the dialog binds.
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", Button.class);
    target.root_layout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'root_layout'", RelativeLayout.class);
    target.recylerView = Utils.findRequiredViewAsType(source, R.id.cart_diifer_recyler_view, "field 'recylerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CartItemsShippingDisabledItems target = this.target;
    // The target is nulled first, so any later unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOk = null;
    target.root_layout = null;
    target.recylerView = null;
  }
}
