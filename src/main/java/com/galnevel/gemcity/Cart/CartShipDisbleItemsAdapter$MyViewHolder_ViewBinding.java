/*
 * Looks up the card, image, name, size and shipping-notes views of a CartShipDisbleItemsAdapter
 * row and stores them in its holder's fields, and unbind sets them back to null. The lookups throw
 * if a view id is absent or the view is of another class.
 */
package com.galnevel.gemcity.Cart;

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

    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", CardView.class);
    target.imgProduct = Utils.findRequiredViewAsType(source, R.id.img_product, "field 'imgProduct'", ImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tv_product_size = Utils.findRequiredViewAsType(source, R.id.tv_product_size, "field 'tv_product_size'", TextView.class);
    target.tv_shipping_notes = Utils.findRequiredViewAsType(source, R.id.tv_shipping_notes, "field 'tv_shipping_notes'", TextView.class);
  }

  @Override
  public void unbind() {
    CartShipDisbleItemsAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first makes a repeated unbind fail the check above and throw.
    this.target = null;

    target.rootLayout = null;
    target.imgProduct = null;
    target.tvProductName = null;
    target.tv_product_size = null;
    target.tv_shipping_notes = null;
  }
}
