/*
 * Callbacks the cart UI uses to report a quantity change for a row position, and a tap on either a
 * cart item or a search-result product.
 */
package com.galnevel.frontier.ShoppingCart;

import com.galnevel.frontier.Pojo.Response.Cart.Item;
import com.galnevel.frontier.Pojo.Response.ProductSearch.Product;

public interface CartUpdateListner {

    public void onCartCOuntUpdate(int position, int quantity);
    /**
     * CartAdapter calls this with isClicked false when the user removes a cart item.
     */
    public void onProductClick(Item item, boolean isClicked);
    public void onProductClick(Product product, boolean isClicked);


}
