/*
 * Receives cart row events: a new quantity for a position, or a product tapped, given as a cart
 * Item or a search Product.
 */
package com.galnevel.gemcity.ShoppingCart;

import com.galnevel.gemcity.Pojo.Response.Cart.Item;
import com.galnevel.gemcity.Pojo.Response.ProductSearch.Product;

public interface CartUpdateListner {

    void onCartCOuntUpdate(int pos, int count);

    void onProductClick(Item item, boolean flag);

    void onProductClick(Product item, boolean flag);
}
