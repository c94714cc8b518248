/*
 * Connects the eight view fields of a CartItemsAdapter row holder to the views in its inflated
 * row, and later clears them. The constructor looks up each id under the given source view and
 * casts it to the declared widget type. unbind drops the holder reference and sets every field
 * back to null, and it may run only once for each instance.
 */
package com.galnevel.cumming.Cart;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

public class CartItemsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, which is how a second unbind call is detected.
   */
  private CartItemsAdapter.MyViewHolder target;

  public CartItemsAdapter$MyViewHolder_ViewBinding(CartItemsAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field if the id is absent under
    // source or the view has another type. The row layout must therefore define every id bound
    // here.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", androidx.cardview.widget.CardView.class);
    target.imgProduct = Utils.findRequiredViewAsType(source, R.id.img_product, "field 'imgProduct'", android.widget.ImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", android.widget.TextView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tvProductPrice'", android.widget.TextView.class);
    target.tvProductQuantity = Utils.findRequiredViewAsType(source, R.id.tv_product_quantity, "field 'tvProductQuantity'", android.widget.TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", android.widget.TextView.class);
    target.tv_product_size = Utils.findRequiredViewAsType(source, R.id.tv_product_size, "field 'tv_product_size'", android.widget.TextView.class);
    target.tv_no_shipping=Utils.findRequiredViewAsType(source, R.id.tv_no_shipping, "field 'tv_no_shipping'", android.widget.TextView.class);
  }

  @Override
  public void unbind() {
    CartItemsAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind fails at the check above instead
    // of clearing twice.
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
