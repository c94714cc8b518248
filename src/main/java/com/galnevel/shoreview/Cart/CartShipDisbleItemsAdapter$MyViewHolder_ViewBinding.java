/*
 * Binds the card, product image, name, size label and shipping notes label of one row to the
 * holder's fields by id. unbind releases them again.
 */
package com.galnevel.shoreview.Cart;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

public class CartShipDisbleItemsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, so a second unbind throws.
   */
  private CartShipDisbleItemsAdapter.MyViewHolder target;

  @UiThread
  public CartShipDisbleItemsAdapter$MyViewHolder_ViewBinding(
      CartShipDisbleItemsAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Any id missing from the row, or a view of an unexpected class, stops binding with an error
    // naming the quoted field.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", CardView.class);
    target.imgProduct = Utils.findRequiredViewAsType(source, R.id.img_product, "field 'imgProduct'", ImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tv_product_size = Utils.findRequiredViewAsType(source, R.id.tv_product_size, "field 'tv_product_size'", TextView.class);
    target.tv_shipping_notes = Utils.findRequiredViewAsType(source, R.id.tv_shipping_notes, "field 'tv_shipping_notes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartShipDisbleItemsAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the holder no longer references the row's views.
    target.rootLayout = null;
    target.imgProduct = null;
    target.tvProductName = null;
    target.tv_product_size = null;
    target.tv_shipping_notes = null;
  }
}
