/*
 * Binds the eight view fields of a cart row holder to the views in its row layout, and later
 * clears them. The constructor looks up each view by its resource id under the given source view
 * and stores it in the holder. unbind then nulls every field and drops the holder, so it works
 * only once per binding.
 */
package com.galnevel.frontier.Cart;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

public class CartItemsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled and cleared. unbind sets this to null, which is how a
   * second unbind is detected.
   */
  private CartItemsAdapter.MyViewHolder target;

  public CartItemsAdapter$MyViewHolder_ViewBinding(CartItemsAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Every lookup is required. If the id is missing from the row, or the view has another class,
    // the call throws an exception whose message uses the quoted field description. The row
    // layout, these ids and the holder's field types must stay in step.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", CardView.class);
    target.imgProduct = Utils.findRequiredViewAsType(source, R.id.img_product, "field 'imgProduct'", ImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tvProductPrice'", TextView.class);
    target.tvProductQuantity = Utils.findRequiredViewAsType(source, R.id.tv_product_quantity, "field 'tvProductQuantity'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tv_product_size = Utils.findRequiredViewAsType(source, R.id.tv_product_size, "field 'tv_product_size'", TextView.class);
    target.tv_no_shipping = Utils.findRequiredViewAsType(source, R.id.tv_no_shipping, "field 'tv_no_shipping'", TextView.class);
  }

  @Override
  public void unbind() {
    CartItemsAdapter.MyViewHolder target = this.target;
    // A repeated unbind reaches this throw because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.imgProduct = null;
    target.tvProductName = null;
    target.tvProductPrice = null;
    target.tvProductQuantity = null;
    target.tvTotalPrice = null;
    target.tv_product_size = null;
    target.tv_no_shipping = null;
  }
}
