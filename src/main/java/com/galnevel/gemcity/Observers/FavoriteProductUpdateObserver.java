/*
 * Keeps one app-wide observer list and passes each product favourite state reply to every screen
 * on it.
 */
package com.galnevel.gemcity.Observers;

import java.util.Observable;

/**
 * Shared notifier for the favourite state of a product (FavoriteProductUpdateResponse). Screens
 * register with getSharedInstance().addObserver(this) and receive the object in update(Observable,
 * Object).
 */
public class FavoriteProductUpdateObserver extends Observable {

    private static final FavoriteProductUpdateObserver sharedInstance = new FavoriteProductUpdateObserver();

    public static FavoriteProductUpdateObserver getSharedInstance() {
        return sharedInstance;
    }

    private FavoriteProductUpdateObserver() {
    }

    /**
     * Hands data to every registered observer, on the calling thread.
     */
    public void raiseNotification(Object data) {
        // Sets the changed flag, because notifyObservers returns without calling observers when it
        // is unset and clears it otherwise.
        setChanged();
        notifyObservers(data);
    }
}
