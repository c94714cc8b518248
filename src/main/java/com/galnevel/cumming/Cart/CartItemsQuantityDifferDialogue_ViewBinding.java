/*
 * Connects the OK button, root layout and RecyclerView fields of the quantity dialog to views
 * under the inflated source, and unbind sets them back to null. Each lookup throws if its id is
 * missing or the view has another type. unbind clears target first, so a second call throws
 * IllegalStateException.
 */
package com.galnevel.cumming.Cart;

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

    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", Button.class);
    target.root_layout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'root_layout'", RelativeLayout.class);
    target.recylerView = Utils.findRequiredViewAsType(source, R.id.cart_diifer_recyler_view, "field 'recylerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CartItemsQuantityDifferDialogue target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOk = null;
    target.root_layout = null;
    target.recylerView = null;
  }
}
