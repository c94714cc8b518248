/*
 * Binds the five view fields of a quantity-difference row holder to views in the row layout by
 * resource id: card, image, name, ordered quantity and quantity. unbind nulls them and the stored
 * holder, so it can run only once.
 */
package com.galnevel.frontier.Cart;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

public class CartQuantityDifferAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CartQuantityDifferAdapter.MyViewHolder target;

  public CartQuantityDifferAdapter$MyViewHolder_ViewBinding(CartQuantityDifferAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is absent from the row or the view's class differs, and the
    // message names the quoted field. The row layout must keep all five ids.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", CardView.class);
    target.imgProduct = Utils.findRequiredViewAsType(source, R.id.img_product, "field 'imgProduct'", ImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvquantityordered = Utils.findRequiredViewAsType(source, R.id.tv_quantity_ordered, "field 'tvquantityordered'", TextView.class);
    target.tvquantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tvquantity'", TextView.class);
  }

  @Override
  public void unbind() {
    CartQuantityDifferAdapter.MyViewHolder target = this.target;
    // Reached on a repeated unbind, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.imgProduct = null;
    target.tvProductName = null;
    target.tvquantityordered = null;
    target.tvquantity = null;
  }
}
