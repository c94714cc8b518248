/*
 * Fills a charge-row holder's four view fields from the row view that the holder's constructor
 * passes in, and nulls them on unbind. Lookups are required and typed, so cart_charges_row must
 * hold root_layout, img_charge, tv_charge_amt and tv_charge_title with matching widget types.
 * unbind works once, and a second call throws.
 */
package com.galnevel.shoreview.Cart;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

public class CartChargesAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CartChargesAdapter.MyViewHolder target;

  @UiThread
  public CartChargesAdapter$MyViewHolder_ViewBinding(CartChargesAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", LinearLayout.class);
    target.imgCharge = Utils.findRequiredViewAsType(source, R.id.img_charge, "field 'imgCharge'", ImageView.class);
    target.tvChargeAmt = Utils.findRequiredViewAsType(source, R.id.tv_charge_amt, "field 'tvChargeAmt'", TextView.class);
    target.tvChargeTitle = Utils.findRequiredViewAsType(source, R.id.tv_charge_title, "field 'tvChargeTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartChargesAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields are nulled, so the null check above rejects any
    // later call.
    this.target = null;

    target.rootLayout = null;
    target.imgCharge = null;
    target.tvChargeAmt = null;
    target.tvChargeTitle = null;
  }
}
