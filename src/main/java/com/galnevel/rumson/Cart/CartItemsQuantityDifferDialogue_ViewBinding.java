/*
 * Assigns the dialog's OK button, root layout and item list from the inflated view by id, and
 * clears them again in unbind. unbind works once; a second call throws because the target
 * reference is already gone.
 */
package com.galnevel.rumson.Cart;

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
    private CartItemsQuantityDifferDialogue target;

    @UiThread
    public CartItemsQuantityDifferDialogue_ViewBinding(CartItemsQuantityDifferDialogue target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if its id is missing from the inflated
        // layout or the view has a different type.
        target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", Button.class);
        target.root_layout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'root_layout'", RelativeLayout.class);
        target.recylerView = Utils.findRequiredViewAsType(source, R.id.cart_diifer_recyler_view, "field 'recylerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CartItemsQuantityDifferDialogue target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is nulled before the fields, so a repeated unbind fails at the check
        // above.
        this.target = null;

        target.btnOk = null;
        target.root_layout = null;
        target.recylerView = null;
    }
}
