/*
 * Connects the eight views of one cart row to the fields of CartItemsAdapter.MyViewHolder and
 * later disconnects them. ButterKnife.bind in the holder's constructor finds this class by its
 * name and runs the constructor, which looks up each id inside the row view; unbind clears the
 * same fields again.
 */
package com.galnevel.crownliquor.Cart;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

public class CartItemsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; it is null once unbind has run.
   */
  private CartItemsAdapter.MyViewHolder target;

  public CartItemsAdapter$MyViewHolder_ViewBinding(CartItemsAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or belongs to a view of another type;
    // the quoted text names the field in that error.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so any later unbind call hits the check above and
    // throws.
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
