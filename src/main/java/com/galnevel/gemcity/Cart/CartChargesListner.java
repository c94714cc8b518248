/*
 * Reports a chosen charge to its listener by list position.
 */
package com.galnevel.gemcity.Cart;

public interface CartChargesListner {
    public void onChageSelected(int position);
}
