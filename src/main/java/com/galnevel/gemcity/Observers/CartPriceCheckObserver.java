/*
 * Keeps one app-wide Observable that hands the cart recalculated for checkout to each registered
 * screen.
 */
package com.galnevel.gemcity.Observers;

import java.util.Observable;

/**
 * Shared notifier for the cart (CartResponse) recalculated for checkout. Screens register with
 * getSharedInstance().addObserver(this) and receive the object in update(Observable, Object).
 */
public class CartPriceCheckObserver extends Observable {

    private static final CartPriceCheckObserver sharedInstance = new CartPriceCheckObserver();

    public static CartPriceCheckObserver getSharedInstance() {
        return sharedInstance;
    }

    private CartPriceCheckObserver() {
    }

    /**
     * Hands data to every registered observer, on the calling thread.
     */
    public void raiseNotification(Object data) {
        // notifyObservers clears the changed flag and does nothing when it is unset, so this call
        // must come first on every raise.
        setChanged();
        notifyObservers(data);
    }
}
