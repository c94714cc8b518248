/*
 * Binds the four views of a discount row into CartDiscountAdapter.MyViewHolder and releases them
 * on unbind. It uses the same four ids as the charge row binding, so each row layout must define
 * all of them. unbind clears the fields once, and a repeated call throws.
 */
package com.galnevel.diamonds.Cart;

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

    // Each lookup throws an exception naming the field if the id is missing from the row or the
    // view has another type.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", LinearLayout.class);
    target.imgCharge = Utils.findRequiredViewAsType(source, R.id.img_charge, "field 'imgCharge'", ImageView.class);
    target.tvChargeAmt = Utils.findRequiredViewAsType(source, R.id.tv_charge_amt, "field 'tvChargeAmt'", TextView.class);
    target.tvChargeTitle = Utils.findRequiredViewAsType(source, R.id.tv_charge_title, "field 'tvChargeTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    CartDiscountAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.imgCharge = null;
    target.tvChargeAmt = null;
    target.tvChargeTitle = null;
  }
}
