/*
 * Broadcasts the list of stores from one shared Observable to each screen registered on it.
 */
package com.galnevel.gemcity.Observers;

import java.util.Observable;

/**
 * Shared notifier for the list of stores (StoreListResponse). Screens register with
 * getSharedInstance().addObserver(this) and receive the object in update(Observable, Object).
 */
public class StoreListObserver extends Observable {

    private static final StoreListObserver sharedInstance = new StoreListObserver();

    public static StoreListObserver getSharedInstance() {
        return sharedInstance;
    }

    private StoreListObserver() {
    }

    /**
     * Hands data to every registered observer, on the calling thread.
     */
    public void raiseNotification(Object data) {
        // The flag from setChanged lets notifyObservers deliver; the flag is reset afterwards, so
        // each call raises it again.
        setChanged();
        notifyObservers(data);
    }
}
