/*
 * Callback through which a selected cart charge is reported by its position.
 */
package com.galnevel.diamonds.Cart;

public interface CartChargesListner {

    void onChageSelected(int position);

}
