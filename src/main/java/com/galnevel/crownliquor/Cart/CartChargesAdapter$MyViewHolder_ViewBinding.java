/*
 * Fills a CartChargesAdapter row holder with its root layout, icon and two text views, looked up
 * by id in the row view. unbind clears those fields again.
 */
package com.galnevel.crownliquor.Cart;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

public class CartChargesAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private CartChargesAdapter.MyViewHolder target;

    public CartChargesAdapter$MyViewHolder_ViewBinding(CartChargesAdapter.MyViewHolder target, View source) {
        this.target = target;

        // Throws, naming the quoted field, when the id is absent from the row layout or the view
        // has a different class.
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", LinearLayout.class);
        target.imgCharge = Utils.findRequiredViewAsType(source, R.id.img_charge, "field 'imgCharge'", ImageView.class);
        target.tvChargeAmt = Utils.findRequiredViewAsType(source, R.id.tv_charge_amt, "field 'tvChargeAmt'", TextView.class);
        target.tvChargeTitle = Utils.findRequiredViewAsType(source, R.id.tv_charge_title, "field 'tvChargeTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        CartChargesAdapter.MyViewHolder target = this.target;
        // Only one unbind is allowed; the target is set to null so that a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootLayout = null;
        target.imgCharge = null;
        target.tvChargeAmt = null;
        target.tvChargeTitle = null;
    }
}
