package com.galnevel.gemcity.Pojo.Response.Product;

/**
 * Reply of the cart and favourite status call of a product.
 */
public class ProductCartFavourStatusResponse {
}
