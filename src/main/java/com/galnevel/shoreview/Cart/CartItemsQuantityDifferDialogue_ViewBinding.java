/*
 * Connects the dialog's OK button, root layout and list to its fields by id, and clears them again
 * on unbind.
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

public class CartItemsQuantityDifferDialogue_ViewBinding implements Unbinder {
  /**
   * Dialog being bound. unbind sets this to null, so a second unbind throws.
   */
  private CartItemsQuantityDifferDialogue target;

  @UiThread
  public CartItemsQuantityDifferDialogue_ViewBinding(CartItemsQuantityDifferDialogue target,
      View source) {
    this.target = target;

    // Each lookup raises an error naming the quoted field when the id is absent or the view has a
    // different class.
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", Button.class);
    target.root_layout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'root_layout'", RelativeLayout.class);
    target.recylerView = Utils.findRequiredViewAsType(source, R.id.cart_diifer_recyler_view, "field 'recylerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartItemsQuantityDifferDialogue target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOk = null;
    target.root_layout = null;
    target.recylerView = null;
  }
}
