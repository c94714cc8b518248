/*
 * One shared Observable forwards each cart update reply to all screens that registered on it.
 */
package com.galnevel.gemcity.Observers;

import java.util.Observable;

/**
 * Shared notifier for the cart (CartResponse) of Cart/CartUpdate. Screens register with
 * getSharedInstance().addObserver(this) and receive the object in update(Observable, Object).
 */
public class CartUpdateObserver extends Observable {

    private static final CartUpdateObserver sharedInstance = new CartUpdateObserver();

    public static CartUpdateObserver getSharedInstance() {
        return sharedInstance;
    }

    private CartUpdateObserver() {
    }

    /**
     * Hands data to every registered observer, on the calling thread.
     */
    public void raiseNotification(Object data) {
        // Needed before each notify: Observable ignores notifyObservers while the changed flag is
        // clear.
        setChanged();
        notifyObservers(data);
    }
}
