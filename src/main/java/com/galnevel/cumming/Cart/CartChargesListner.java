package com.galnevel.cumming.Cart;

/**
 * Callback that reports which charge was chosen, by its list position.
 */
public interface CartChargesListner {
    public void onChageSelected(int position);
}
