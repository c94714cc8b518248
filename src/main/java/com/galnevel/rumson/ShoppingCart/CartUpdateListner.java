/*
 * Callbacks from cart rows: a new quantity for a row position, and a tapped product, either as a
 * cart Item or a search Product.
 */
package com.galnevel.rumson.ShoppingCart;

import com.galnevel.rumson.Pojo.Response.Cart.Item;
import com.galnevel.rumson.Pojo.Response.ProductSearch.Product;

public interface CartUpdateListner {
    void onCartCOuntUpdate(int position,int qty);
    void onProductClick(Item product,boolean fromFavrioute);
    void onProductClick(Product product,boolean fromFavrioute);
}
