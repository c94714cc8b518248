/*
 * Binds the five views of a row showing a card, product image, name and two quantity labels to the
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

public class CartQuantityDifferAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, after which another unbind throws.
   */
  private CartQuantityDifferAdapter.MyViewHolder target;

  @UiThread
  public CartQuantityDifferAdapter$MyViewHolder_ViewBinding(
      CartQuantityDifferAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Binding ends with an error naming the quoted field if any id is missing from the inflated
    // row or a view has the wrong class.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", CardView.class);
    target.imgProduct = Utils.findRequiredViewAsType(source, R.id.img_product, "field 'imgProduct'", ImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvquantityordered = Utils.findRequiredViewAsType(source, R.id.tv_quantity_ordered, "field 'tvquantityordered'", TextView.class);
    target.tvquantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tvquantity'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartQuantityDifferAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the holder keeps no references to the row's views.
    target.rootLayout = null;
    target.imgProduct = null;
    target.tvProductName = null;
    target.tvquantityordered = null;
    target.tvquantity = null;
  }
}
