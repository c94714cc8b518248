package com.galnevel.shoreview.Cart;

/**
 * A callback that identifies the selected charge by its adapter position.
 */
public interface CartChargesListner {
    public void  onChageSelected(int position);
    }
