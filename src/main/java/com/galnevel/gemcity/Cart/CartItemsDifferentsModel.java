/*
 * Holds a list of cart items that Gson reads and writes under the key CartItems. It is
 * Serializable so it can travel in a Bundle or Intent.
 */
package com.galnevel.gemcity.Cart;

import com.galnevel.gemcity.Pojo.Response.Cart.Item;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Cart items handed to the dialogs that list items whose quantity changed or that cannot be
 * shipped.
 */
public class CartItemsDifferentsModel implements Serializable {
    @Expose
    @SerializedName("CartItems")
    private List<Item> cartItems;

    public List<Item> getCartItems() {
        return cartItems;
    }

    public void setCartItems(List<Item> cartItems) {
        this.cartItems = cartItems;
    }
}
