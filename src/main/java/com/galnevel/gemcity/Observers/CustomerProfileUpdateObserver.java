/*
 * Keeps one app-wide observer list and hands each profile update reply to every screen on it.
 */
package com.galnevel.gemcity.Observers;

import java.util.Observable;

/**
 * Shared notifier for the reply (CustomerProfileUpdateResponse) of a profile update. Screens
 * register with getSharedInstance().addObserver(this) and receive the object in update(Observable,
 * Object).
 */
public class CustomerProfileUpdateObserver extends Observable {

    /**
     * Created once when the class loads, so every screen that registers sees every raise from any
     * caller.
     */
    private static final CustomerProfileUpdateObserver sharedInstance = new CustomerProfileUpdateObserver();

    public static CustomerProfileUpdateObserver getSharedInstance() {
        return sharedInstance;
    }

    private CustomerProfileUpdateObserver() {
    }

    /**
     * Hands data to every registered observer, on the calling thread.
     */
    public void raiseNotification(Object data) {
        setChanged();
        notifyObservers(data);
    }
}
