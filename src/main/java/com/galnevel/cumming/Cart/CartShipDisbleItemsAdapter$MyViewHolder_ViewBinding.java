/*
 * Connects the five row fields of a CartShipDisbleItemsAdapter holder, among them name, image,
 * size and shipping notes, to views under the row's source view, and clears them again on unbind.
 * Each lookup throws if its id is missing from the row layout or the view has another type.
 */
package com.galnevel.cumming.Cart;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

public class CartShipDisbleItemsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CartShipDisbleItemsAdapter.MyViewHolder target;

  public CartShipDisbleItemsAdapter$MyViewHolder_ViewBinding(
      CartShipDisbleItemsAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", androidx.cardview.widget.CardView.class);
    target.imgProduct = Utils.findRequiredViewAsType(source, R.id.img_product, "field 'imgProduct'", android.widget.ImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", android.widget.TextView.class);
    target.tv_product_size = Utils.findRequiredViewAsType(source, R.id.tv_product_size, "field 'tv_product_size'", android.widget.TextView.class);
    target.tv_shipping_notes = Utils.findRequiredViewAsType(source, R.id.tv_shipping_notes, "field 'tv_shipping_notes'", android.widget.TextView.class);
  }

  @Override
  public void unbind() {
    CartShipDisbleItemsAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind throws IllegalStateException at
    // the check above.
    this.target = null;

    target.rootLayout = null;
    target.imgProduct = null;
    target.tvProductName = null;
    target.tv_product_size = null;
    target.tv_shipping_notes = null;
  }
}
