/*
 * Delivers the list of curbside orders ready for pickup to every screen registered on this one
 * shared instance.
 */
package com.galnevel.gemcity.Observers;

import java.util.Observable;

/**
 * Shared notifier for the curbside orders ready for pickup (CurbsideReadyOrdersResponse). Screens
 * register with getSharedInstance().addObserver(this) and receive the object in update(Observable,
 * Object).
 */
public class CurbsideReadyOrdersObserver extends Observable {

    private static final CurbsideReadyOrdersObserver sharedInstance = new CurbsideReadyOrdersObserver();

    public static CurbsideReadyOrdersObserver getSharedInstance() {
        return sharedInstance;
    }

    private CurbsideReadyOrdersObserver() {
    }

    /**
     * Hands data to every registered observer, on the calling thread.
     */
    public void raiseNotification(Object data) {
        // Without the changed flag set, notifyObservers would return before calling any observer,
        // and it clears the flag afterwards.
        setChanged();
        notifyObservers(data);
    }
}
