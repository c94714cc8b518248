/*
 * Assigns the OK button, root layout and item list of the shipping-disabled dialog from the
 * inflated view by id, and unbind clears them. unbind can be called only once; a second call
 * throws.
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

public class CartItemsShippingDisabledItems_ViewBinding implements Unbinder {
    private CartItemsShippingDisabledItems target;

    @UiThread
    public CartItemsShippingDisabledItems_ViewBinding(CartItemsShippingDisabledItems target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing from the layout or
        // the view found there has a different type.
        target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", Button.class);
        target.root_layout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'root_layout'", RelativeLayout.class);
        target.recylerView = Utils.findRequiredViewAsType(source, R.id.cart_diifer_recyler_view, "field 'recylerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CartItemsShippingDisabledItems target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared first, so a repeated unbind stops at the check above.
        this.target = null;

        target.btnOk = null;
        target.root_layout = null;
        target.recylerView = null;
    }
}
