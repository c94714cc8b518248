/*
 * Finds the twelve views of one cart row inside a row view and stores them on a
 * CartAdapter.ViewHolder. Unbind clears the same twelve fields and throws if called twice.
 */
package com.galnevel.diamonds.ShoppingCart;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

public class CartAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CartAdapter.ViewHolder target;

  /**
   * Lookups are scoped to this row's view, so ids repeated across rows resolve to this row's own
   * copies.
   */
  public CartAdapter$ViewHolder_ViewBinding(CartAdapter.ViewHolder target, View source) {
    this.target = target;

    // Every lookup is required; a missing id or a wrong class throws with the field name, and the
    // fields after it stay unset.
    target.imgProduct = Utils.findRequiredViewAsType(source, R.id.img_product, "field 'imgProduct'", ImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tvProductPrice'", TextView.class);
    target.tv_product_size = Utils.findRequiredViewAsType(source, R.id.tv_product_size, "field 'tv_product_size'", TextView.class);
    target.imgCancel = Utils.findRequiredViewAsType(source, R.id.img_cancel, "field 'imgCancel'", ImageView.class);
    target.tvProductDiscount = Utils.findRequiredViewAsType(source, R.id.tv_product_discount, "field 'tvProductDiscount'", TextView.class);
    target.tvPriceHeader = Utils.findRequiredViewAsType(source, R.id.tv_price_header, "field 'tvPriceHeader'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // btn_drop_down must be a Button in the layout; CartAdapter sets the quantity text on it.
    target.btnDropDown = Utils.findRequiredViewAsType(source, R.id.btn_drop_down, "field 'btnDropDown'", Button.class);
    target.layoutDrop = Utils.findRequiredViewAsType(source, R.id.layout_drop, "field 'layoutDrop'", LinearLayout.class);
    target.tvInventoryMsg = Utils.findRequiredViewAsType(source, R.id.tv_inventory_msg, "field 'tvInventoryMsg'", TextView.class);
    target.tv_no_shipping = Utils.findRequiredViewAsType(source, R.id.tv_no_shipping, "field 'tv_no_shipping'", TextView.class);
  }

  @Override
  public void unbind() {
    CartAdapter.ViewHolder target = this.target;
    // A second call fails because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgProduct = null;
    target.tvProductName = null;
    target.tvProductPrice = null;
    target.tv_product_size = null;
    target.imgCancel = null;
    target.tvProductDiscount = null;
    target.tvPriceHeader = null;
    target.tvPrice = null;
    target.btnDropDown = null;
    target.layoutDrop = null;
    target.tvInventoryMsg = null;
    target.tv_no_shipping = null;
  }
}
