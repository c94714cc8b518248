/*
 * Holds only a nested callback interface, whose single method matches
 * SelectPaymentAdapter.ListAdapterListener. The outer class has no state or behaviour of its own.
 */
package com.galnevel.gemcity.Cart;

/**
 * Selection callback for the Vantiv (payment type 7) cards of the checkout screen. Those cards are
 * listed by SelectPaymentAdapter too, read without a CVV (getSelectedCardData(false)); the checkout
 * screen implements this callback with the same method as SelectPaymentAdapter's.
 */
public class SelectVantivPaymentAdapter {

    /**
     * Told the position of the card the user selected.
     */
    public interface ListAdapterListener {
        void onCardClickListener(int position);
    }
}
