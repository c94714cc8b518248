/*
 * Assigns the OK button, root layout and recycler view of the quantity-difference dialog from its
 * inflated view, and clears them on unbind.
 */
package com.galnevel.eastside.Cart;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

public class CartItemsQuantityDifferDialogue_ViewBinding implements Unbinder {
  private CartItemsQuantityDifferDialogue target;

  public CartItemsQuantityDifferDialogue_ViewBinding(CartItemsQuantityDifferDialogue target,
      View source) {
    this.target = target;

    // Lookups fail immediately if the dialog layout lacks an id or holds a view of another type
    // there.
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", Button.class);
    target.root_layout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'root_layout'", RelativeLayout.class);
    target.recylerView = Utils.findRequiredViewAsType(source, R.id.cart_diifer_recyler_view, "field 'recylerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CartItemsQuantityDifferDialogue target = this.target;
    // A second unbind throws, because the target reference is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOk = null;
    target.root_layout = null;
    target.recylerView = null;
  }
}
