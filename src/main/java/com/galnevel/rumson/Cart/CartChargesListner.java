/*
 * Callback reporting that the charge at a given list position was selected.
 */
package com.galnevel.rumson.Cart;

public interface CartChargesListner {
    void onChageSelected(int pos);
}
