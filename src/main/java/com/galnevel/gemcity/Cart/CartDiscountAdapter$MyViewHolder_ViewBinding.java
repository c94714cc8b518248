/*
 * Binds the four views of one discount row to a CartDiscountAdapter.MyViewHolder, using the same
 * view ids as a charge row. The constructor finds and type-checks each view under the row view and
 * throws IllegalStateException if one is absent or of another class; unbind nulls them and can run
 * only once.
 */
package com.galnevel.gemcity.Cart;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

public class CartDiscountAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CartDiscountAdapter.MyViewHolder target;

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
    // After the first unbind target is null, so another call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.imgCharge = null;
    target.tvChargeAmt = null;
    target.tvChargeTitle = null;
  }
}
