/*
 * Passes a recipe's details from the sender to all subscribed screens through one shared
 * Observable.
 */
package com.galnevel.gemcity.Observers;

import java.util.Observable;

/**
 * Shared notifier for a recipe detail (ReceipeDetailResponse). Screens register with
 * getSharedInstance().addObserver(this) and receive the object in update(Observable, Object).
 */
public class ReceipeDetailObserver extends Observable {

    private static final ReceipeDetailObserver sharedInstance = new ReceipeDetailObserver();

    public static ReceipeDetailObserver getSharedInstance() {
        return sharedInstance;
    }

    private ReceipeDetailObserver() {
    }

    /**
     * Hands data to every registered observer, on the calling thread.
     */
    public void raiseNotification(Object data) {
        // setChanged must come before notifyObservers, which skips delivery while the flag is
        // clear and resets it once the observers have been called.
        setChanged();
        notifyObservers(data);
    }
}
