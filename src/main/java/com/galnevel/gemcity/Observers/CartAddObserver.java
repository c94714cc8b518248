/*
 * The app holds one instance; raising it pushes the updated cart after an add to every registered
 * screen.
 */
package com.galnevel.gemcity.Observers;

import java.util.Observable;

/**
 * Shared notifier for the cart (CartResponse) after an item was added; screens also raise it
 * themselves. Screens register with getSharedInstance().addObserver(this) and receive the object
 * in update(Observable, Object).
 */
public class CartAddObserver extends Observable {

    private static final CartAddObserver sharedInstance = new CartAddObserver();

    public static CartAddObserver getSharedInstance() {
        return sharedInstance;
    }

    private CartAddObserver() {
    }

    /**
     * Hands data to every registered observer, on the calling thread.
     */
    public void raiseNotification(Object data) {
        // Sets the flag that notifyObservers checks and then clears, so each raise reaches the
        // observers exactly once.
        setChanged();
        notifyObservers(data);
    }
}
