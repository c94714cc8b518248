/*
 * Announces cart changes to all subscribed screens through one static Observable instance.
 */
package com.galnevel.gemcity.Observers;

import java.util.Observable;

/**
 * Shared notifier for changes of the shopping cart. Screens register with
 * getSharedInstance().addObserver(this) and receive the object in update(Observable, Object).
 */
public class ShoppingCartObserver extends Observable {

    private static final ShoppingCartObserver sharedInstance = new ShoppingCartObserver();

    public static ShoppingCartObserver getSharedInstance() {
        return sharedInstance;
    }

    private ShoppingCartObserver() {
    }

    /**
     * Hands data to every registered observer, on the calling thread.
     */
    public void raiseNotification(Object data) {
        // notifyObservers checks and clears the changed flag, so setting it here makes every call
        // deliver, even when the data is the same.
        setChanged();
        notifyObservers(data);
    }
}
