/*
 * Binds the dialog's OK button, root layout and list to its fields when ButterKnife.bind runs, and
 * clears them in unbind. Each lookup throws if its id is missing from the view or names a view of
 * another type.
 */
package com.galnevel.crownliquor.Cart;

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
    // Target is cleared first, so a second unbind reaches the check above and throws.
    this.target = null;

    target.btnOk = null;
    target.root_layout = null;
    target.recylerView = null;
  }
}
