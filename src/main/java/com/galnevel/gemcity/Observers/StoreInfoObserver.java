/*
 * Spreads store details to subscribed screens through one Observable kept for the whole process.
 */
package com.galnevel.gemcity.Observers;

import java.util.Observable;

/**
 * Shared notifier for the store details (StoreInfoResponse). Screens register with
 * getSharedInstance().addObserver(this) and receive the object in update(Observable, Object).
 */
public class StoreInfoObserver extends Observable {

    private static final StoreInfoObserver sharedInstance = new StoreInfoObserver();

    public static StoreInfoObserver getSharedInstance() {
        return sharedInstance;
    }

    private StoreInfoObserver() {
    }

    /**
     * Hands data to every registered observer, on the calling thread.
     */
    public void raiseNotification(Object data) {
        // notifyObservers returns without calling anyone unless the changed flag is set; it clears
        // the flag after delivery.
        setChanged();
        notifyObservers(data);
    }
}
