/*
 * A single Observable, shared app-wide, passes the ad setting reply to each registered screen.
 */
package com.galnevel.gemcity.Observers;

import java.util.Observable;

/**
 * Shared notifier for the user's ad setting (AdsStatusResponse). Screens register with
 * getSharedInstance().addObserver(this) and receive the object in update(Observable, Object).
 */
public class AdsStatusObserver extends Observable {

    /**
     * It is built once when the class loads, so all callers share one observer list until
     * observers remove themselves.
     */
    private static final AdsStatusObserver sharedInstance = new AdsStatusObserver();

    public static AdsStatusObserver getSharedInstance() {
        return sharedInstance;
    }

    private AdsStatusObserver() {
    }

    /**
     * Hands data to every registered observer, on the calling thread.
     */
    public void raiseNotification(Object data) {
        setChanged();
        notifyObservers(data);
    }
}
