/*
 * Looks up the five views of one quantity-differ row by id in the row's root view and stores them
 * in a CartQuantityDifferAdapter.MyViewHolder; unbind nulls them again. The constructor does every
 * lookup at once, and unbind can run only once after that.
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

public class CartQuantityDifferAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private CartQuantityDifferAdapter.MyViewHolder target;

    @UiThread
    public CartQuantityDifferAdapter$MyViewHolder_ViewBinding(CartQuantityDifferAdapter.MyViewHolder target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the row layout lacks the id or the
        // view there isn't of the requested type, so cart_quantity_differ_list_row must supply all
        // five.
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", CardView.class);
        target.imgProduct = Utils.findRequiredViewAsType(source, R.id.img_product, "field 'imgProduct'", ImageView.class);
        target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
        target.tvquantityordered = Utils.findRequiredViewAsType(source, R.id.tv_quantity_ordered, "field 'tvquantityordered'", TextView.class);
        target.tvquantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tvquantity'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CartQuantityDifferAdapter.MyViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are nulled, so a second unbind throws at the
        // check above.
        this.target = null;

        target.rootLayout = null;
        target.imgProduct = null;
        target.tvProductName = null;
        target.tvquantityordered = null;
        target.tvquantity = null;
    }
}
