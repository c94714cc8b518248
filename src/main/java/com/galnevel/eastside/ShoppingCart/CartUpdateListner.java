/*
 * Callbacks for cart changes: a new quantity for a row position, or a cart Item or search Product
 * with an increment flag. CartAdapter uses onCartCOuntUpdate and the Item form.
 */
package com.galnevel.eastside.ShoppingCart;

import com.galnevel.eastside.Pojo.Response.Cart.Item;
import com.galnevel.eastside.Pojo.Response.ProductSearch.Product;

public interface CartUpdateListner {
    void onCartCOuntUpdate(int position, int qauntity);
    void onProductClick(Item item, boolean isIncrement);
    void onProductClick(Product product, boolean isIncrement);

}
