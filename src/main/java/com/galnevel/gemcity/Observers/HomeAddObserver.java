/*
 * Keeps one app-wide observer list and passes the home screen pop-up ad to each screen on it.
 */
package com.galnevel.gemcity.Observers;

import java.util.Observable;

/**
 * Shared notifier for the pop-up ad (InAppAdsList) of the home screen. Screens register with
 * getSharedInstance().addObserver(this) and receive the object in update(Observable, Object).
 */
public class HomeAddObserver extends Observable {

    /**
     * Eagerly created, and the private constructor blocks a second instance with its own
     * observers.
     */
    private static final HomeAddObserver sharedInstance = new HomeAddObserver();

    public static HomeAddObserver getSharedInstance() {
        return sharedInstance;
    }

    private HomeAddObserver() {
    }

    /**
     * Hands data to every registered observer, on the calling thread.
     */
    public void raiseNotification(Object data) {
        setChanged();
        notifyObservers(data);
    }
}
