/*
 * Fills the five view fields of a quantity-difference row holder from the inflated row by id, and
 * nulls them on unbind. Each id must exist in the row layout with the listed view type, or binding
 * fails when the holder is created.
 */
package com.galnevel.eastside.Cart;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

public class CartQuantityDifferAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; it is null once unbind has run, which makes a second call throw.
   */
  private CartQuantityDifferAdapter.MyViewHolder target;

  public CartQuantityDifferAdapter$MyViewHolder_ViewBinding(CartQuantityDifferAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", CardView.class);
    target.imgProduct = Utils.findRequiredViewAsType(source, R.id.img_product, "field 'imgProduct'", ImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    // Ordered and current quantity sit in two separate TextViews, each looked up by its own id.
    target.tvquantityordered = Utils.findRequiredViewAsType(source, R.id.tv_quantity_ordered, "field 'tvquantityordered'", TextView.class);
    target.tvquantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tvquantity'", TextView.class);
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
