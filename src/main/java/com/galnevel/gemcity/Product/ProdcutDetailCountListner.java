/*
 * Has a single method, so it can be passed as a lambda.
 */
package com.galnevel.gemcity.Product;

/**
 * Callback of the product detail quantity pop-up: count is the picked entry, always a number.
 */
public interface ProdcutDetailCountListner {
    void onCountSelected(String count);
}
