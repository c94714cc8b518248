/*
 * Binds the five view fields of a shipping-disabled row holder (card, image, name, unit size and
 * shipping notes) by resource id from the row view, and clears them on unbind. The cleared target
 * makes a second unbind throw.
 */
package com.galnevel.frontier.Cart;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

public class CartShipDisbleItemsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CartShipDisbleItemsAdapter.MyViewHolder target;

  public CartShipDisbleItemsAdapter$MyViewHolder_ViewBinding(
      CartShipDisbleItemsAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Every lookup is required. A missing id, or a view whose class differs from the field's,
    // throws with the quoted field named in the message.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", CardView.class);
    target.imgProduct = Utils.findRequiredViewAsType(source, R.id.img_product, "field 'imgProduct'", ImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tv_product_size = Utils.findRequiredViewAsType(source, R.id.tv_product_size, "field 'tv_product_size'", TextView.class);
    target.tv_shipping_notes = Utils.findRequiredViewAsType(source, R.id.tv_shipping_notes, "field 'tv_shipping_notes'", TextView.class);
  }

  @Override
  public void unbind() {
    CartShipDisbleItemsAdapter.MyViewHolder target = this.target;
    // A second unbind reaches this throw because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.imgProduct = null;
    target.tvProductName = null;
    target.tv_product_size = null;
    target.tv_shipping_notes = null;
  }
}
