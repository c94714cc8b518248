/*
 * Fills the four view fields of one CartDiscountAdapter row holder from its item view by id, and
 * clears them on unbind. Each lookup throws if the id is missing or the view has another type, so
 * a discount row layout lacking one of these views fails when the holder is created. A binding
 * belongs to one holder, and a second unbind throws.
 */
package com.galnevel.cumming.Cart;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

public class CartDiscountAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CartDiscountAdapter.MyViewHolder target;

  /**
   * Source is the holder's item view, inflated from the discount row layout.
   */
  public CartDiscountAdapter$MyViewHolder_ViewBinding(CartDiscountAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", LinearLayout.class);
    target.imgCharge = Utils.findRequiredViewAsType(source, R.id.img_charge, "field 'imgCharge'", ImageView.class);
    target.tvChargeAmt = Utils.findRequiredViewAsType(source, R.id.tv_charge_amt, "field 'tvChargeAmt'", TextView.class);
    target.tvChargeTitle = Utils.findRequiredViewAsType(source, R.id.tv_charge_title, "field 'tvChargeTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    CartDiscountAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first lets a repeated unbind throw instead of clearing fields again.
    this.target = null;

    target.rootLayout = null;
    target.imgCharge = null;
    target.tvChargeAmt = null;
    target.tvChargeTitle = null;
  }
}
