/*
 * Callbacks the cart adapter uses to report a quantity change by row position and a tapped cart
 * item; one overload takes a search product instead.
 */
package com.galnevel.shoreview.ShoppingCart;

import com.galnevel.shoreview.Pojo.Response.Cart.Item;
import com.galnevel.shoreview.Pojo.Response.ProductSearch.Product;

public interface CartUpdateListner {
    void onCartCOuntUpdate(final int pos, int quantity);

    void onProductClick(final Item item, final boolean isShowProductDetail);

    void onProductClick(final Product item, final boolean isShowProductDetail);
}
