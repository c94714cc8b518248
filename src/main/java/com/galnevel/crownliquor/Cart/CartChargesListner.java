/*
 * Callback that reports the position of a selected cart charge.
 */
package com.galnevel.crownliquor.Cart;

public interface CartChargesListner {
    void onChageSelected(int position);
}
