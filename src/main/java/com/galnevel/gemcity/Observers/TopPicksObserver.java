/*
 * Relays top picks per category through one shared Observable to every subscribed screen.
 */
package com.galnevel.gemcity.Observers;

import java.util.Observable;

/**
 * Shared notifier for the top picks per category (TopPicksListResponse). Screens register with
 * getSharedInstance().addObserver(this) and receive the object in update(Observable, Object).
 */
public class TopPicksObserver extends Observable {

    private static final TopPicksObserver sharedInstance = new TopPicksObserver();

    public static TopPicksObserver getSharedInstance() {
        return sharedInstance;
    }

    private TopPicksObserver() {
    }

    /**
     * Hands data to every registered observer, on the calling thread.
     */
    public void raiseNotification(Object data) {
        // notifyObservers delivers only while the changed flag is set and clears it afterwards, so
        // setChanged runs on every call.
        setChanged();
        notifyObservers(data);
    }
}
