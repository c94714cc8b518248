/*
 * Receives cart row actions: CartAdapter reports a new quantity with its row position, and
 * removals through the Item overload of onProductClick.
 */
package com.galnevel.crownliquor.ShoppingCart;

import com.galnevel.crownliquor.Pojo.Response.Cart.Item;
import com.galnevel.crownliquor.Pojo.Response.ProductSearch.Product;

public interface CartUpdateListner {
    void onCartCOuntUpdate(int position, int quantity);
    void onProductClick(Item product, boolean isRecomended);
    void onProductClick(Product product, boolean isRecomended);
}
