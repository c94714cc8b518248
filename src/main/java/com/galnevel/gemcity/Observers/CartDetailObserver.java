/*
 * Holds one shared observer list and delivers each cart detail reply to all screens registered on
 * it.
 */
package com.galnevel.gemcity.Observers;

import java.util.Observable;

/**
 * Shared notifier for the cart (CartResponse) of Cart/CartGetDetail. Screens register with
 * getSharedInstance().addObserver(this) and receive the object in update(Observable, Object).
 */
public class CartDetailObserver extends Observable {

    /**
     * Eagerly created and never replaced, because the private constructor blocks any second
     * instance and its separate observer list.
     */
    private static final CartDetailObserver sharedInstance = new CartDetailObserver();

    public static CartDetailObserver getSharedInstance() {
        return sharedInstance;
    }

    private CartDetailObserver() {
    }

    /**
     * Hands data to every registered observer, on the calling thread.
     */
    public void raiseNotification(Object data) {
        setChanged();
        notifyObservers(data);
    }
}
