/*
 * Callbacks that a cart screen implements: a quantity change for a row position, and a product tap
 * from either a cart Item or a search Product.
 */
package com.galnevel.diamonds.ShoppingCart;

import com.galnevel.diamonds.Pojo.Response.Cart.Item;
import com.galnevel.diamonds.Pojo.Response.ProductSearch.Product;

public interface CartUpdateListner {
   void onCartCOuntUpdate(int position, int quantity);

   void onProductClick(Item i, boolean isFromCart);

   void onProductClick(Product product, boolean isFromCart);
}
