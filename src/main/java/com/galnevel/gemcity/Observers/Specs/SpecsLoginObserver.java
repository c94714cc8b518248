/*
 * Passes the Specs sign-in JSON to whichever screens registered on this single shared Observable.
 */
package com.galnevel.gemcity.Observers.Specs;

import java.util.Observable;

/**
 * Shared notifier for the raw JSON (JsonElement) of the Specs sign-in. Screens register with
 * getSharedInstance().addObserver(this) and receive the object in update(Observable, Object).
 */
public class SpecsLoginObserver extends Observable {

    private static final SpecsLoginObserver sharedInstance = new SpecsLoginObserver();

    public static SpecsLoginObserver getSharedInstance() {
        return sharedInstance;
    }

    private SpecsLoginObserver() {
    }

    /**
     * Hands data to every registered observer, on the calling thread.
     */
    public void raiseNotification(Object data) {
        // setChanged comes first because notifyObservers skips all observers while the flag is
        // clear, and clears the flag itself after delivering.
        setChanged();
        notifyObservers(data);
    }
}
