/*
 * Connects the five row fields of a CartQuantityDifferAdapter holder, including the ordered and
 * current quantity texts, to views under the row's source view, and clears them again on unbind.
 * Each lookup throws if the id is missing or the view has a different widget type. unbind sets
 * target to null first, so a second call throws IllegalStateException instead of clearing twice.
 */
package com.galnevel.cumming.Cart;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

public class CartQuantityDifferAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CartQuantityDifferAdapter.MyViewHolder target;

  public CartQuantityDifferAdapter$MyViewHolder_ViewBinding(
      CartQuantityDifferAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", androidx.cardview.widget.CardView.class);
    target.imgProduct = Utils.findRequiredViewAsType(source, R.id.img_product, "field 'imgProduct'", android.widget.ImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", android.widget.TextView.class);
    // Both quantity views are required, so cart_quantity_differ_list_row must define
    // tv_quantity_ordered and tv_quantity.
    target.tvquantityordered = Utils.findRequiredViewAsType(source, R.id.tv_quantity_ordered, "field 'tvquantityordered'", android.widget.TextView.class);
    target.tvquantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tvquantity'", android.widget.TextView.class);
  }

  @Override
  public void unbind() {
    CartQuantityDifferAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.imgProduct = null;
    target.tvProductName = null;
    target.tvquantityordered = null;
    target.tvquantity = null;
  }
}
