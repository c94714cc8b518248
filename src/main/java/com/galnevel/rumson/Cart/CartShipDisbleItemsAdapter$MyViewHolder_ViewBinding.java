/*
 * Looks up the five views of one shipping-disabled row by id and stores them in a
 * CartShipDisbleItemsAdapter.MyViewHolder; unbind nulls them again. The constructor does every
 * lookup at once, and unbind can run only once.
 */
package com.galnevel.rumson.Cart;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

public class CartShipDisbleItemsAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private CartShipDisbleItemsAdapter.MyViewHolder target;

    @UiThread
    public CartShipDisbleItemsAdapter$MyViewHolder_ViewBinding(CartShipDisbleItemsAdapter.MyViewHolder target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if cart_disable_ship_items_list_row
        // lacks the id or the view there has a different type.
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", CardView.class);
        target.imgProduct = Utils.findRequiredViewAsType(source, R.id.img_product, "field 'imgProduct'", ImageView.class);
        target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
        target.tv_product_size = Utils.findRequiredViewAsType(source, R.id.tv_product_size, "field 'tv_product_size'", TextView.class);
        target.tv_shipping_notes = Utils.findRequiredViewAsType(source, R.id.tv_shipping_notes, "field 'tv_shipping_notes'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CartShipDisbleItemsAdapter.MyViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so a repeated unbind throws at the check
        // above.
        this.target = null;

        target.rootLayout = null;
        target.imgProduct = null;
        target.tvProductName = null;
        target.tv_product_size = null;
        target.tv_shipping_notes = null;
    }
}
