/*
 * Hands the store home data to every subscriber of one static Observable shared by the sender and
 * the receivers.
 */
package com.galnevel.gemcity.Observers;

import java.util.Observable;

/**
 * Shared notifier for the store home (StoreGetHomeResponse). Screens register with
 * getSharedInstance().addObserver(this) and receive the object in update(Observable, Object).
 */
public class StoreGetHomeObserver extends Observable {

    private static final StoreGetHomeObserver sharedInstance = new StoreGetHomeObserver();

    public static StoreGetHomeObserver getSharedInstance() {
        return sharedInstance;
    }

    private StoreGetHomeObserver() {
    }

    /**
     * Hands data to every registered observer, on the calling thread.
     */
    public void raiseNotification(Object data) {
        // Setting the changed flag first is what makes notifyObservers deliver; the flag is reset
        // once the observers have run.
        setChanged();
        notifyObservers(data);
    }
}
