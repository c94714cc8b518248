/*
 * Shares pages of recipes with subscribed screens through a single static Observable.
 */
package com.galnevel.gemcity.Observers;

import java.util.Observable;

/**
 * Shared notifier for a page of recipes (ReceipeResponse). Screens register with
 * getSharedInstance().addObserver(this) and receive the object in update(Observable, Object).
 */
public class ReceipeObserver extends Observable {

    private static final ReceipeObserver sharedInstance = new ReceipeObserver();

    public static ReceipeObserver getSharedInstance() {
        return sharedInstance;
    }

    /**
     * The constructor is private, so getSharedInstance is the only way to reach an instance.
     */
    private ReceipeObserver() {
    }

    /**
     * Hands data to every registered observer, on the calling thread.
     */
    public void raiseNotification(Object data) {
        // Sets the changed flag so notifyObservers actually delivers; the flag is reset after each
        // delivery.
        setChanged();
        notifyObservers(data);
    }
}
