/*
 * Connects five view fields of a quantity-comparison row holder to their views by resource id, and
 * clears them on unbind. Each lookup fails with an exception naming the field if the row layout
 * lacks the id or the view has another type.
 */
package com.galnevel.diamonds.Cart;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

public class CartQuantityDifferAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CartQuantityDifferAdapter.MyViewHolder target;

  public CartQuantityDifferAdapter$MyViewHolder_ViewBinding(
      CartQuantityDifferAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", CardView.class);
    target.imgProduct = Utils.findRequiredViewAsType(source, R.id.img_product, "field 'imgProduct'", ImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvquantityordered = Utils.findRequiredViewAsType(source, R.id.tv_quantity_ordered, "field 'tvquantityordered'", TextView.class);
    target.tvquantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tvquantity'", TextView.class);
  }

  @Override
  public void unbind() {
    CartQuantityDifferAdapter.MyViewHolder target = this.target;
    // The null check makes a repeated unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the holder's hold on the row views.
    target.rootLayout = null;
    target.imgProduct = null;
    target.tvProductName = null;
    target.tvquantityordered = null;
    target.tvquantity = null;
  }
}
