/*
 * Cart row callbacks: a new quantity for an adapter position, and a tapped cart item or product
 * with a from-search flag.
 */
package com.galnevel.cumming.ShoppingCart;

import com.galnevel.cumming.Pojo.Response.Cart.Item;
import com.galnevel.cumming.Pojo.Response.ProductSearch.Product;

public interface CartUpdateListner {
    void onCartCOuntUpdate(int postion, int quantity);

    void onProductClick(Item products, boolean fromSearch);

    void onProductClick(Product product, boolean fromSearch);
}
