/*
 * Connects the views of one cart row holder to its fields and later releases them. The constructor
 * looks up eight views under the row by id and stores each on the holder. unbind clears them
 * again. Each binding object serves one holder and can be unbound only once.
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

public class CartItemsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. unbind sets it to null, which marks the binding as spent.
   */
  private CartItemsAdapter.MyViewHolder target;

  @UiThread
  public CartItemsAdapter$MyViewHolder_ViewBinding(CartItemsAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is missing from the row
    // layout or the view is not of the given class.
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
  @CallSuper
  public void unbind() {
    CartItemsAdapter.MyViewHolder target = this.target;
    // A second unbind finds the target already null and throws instead of clearing the holder
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the holder keeps no references to the views.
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
