package com.galnevel.frontier.Cart;

/**
 * Callback receiving the int position of a charge row.
 */
public interface CartChargesListner {
    void onChageSelected(int position);
}
