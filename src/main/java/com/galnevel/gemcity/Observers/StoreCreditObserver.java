/*
 * Notifies subscribed screens about the store-credit access call through a single shared
 * Observable.
 */
package com.galnevel.gemcity.Observers;

import java.util.Observable;

/**
 * Shared notifier for the echoed LoginRequest of cart/CartStoreCreditAccess. Screens register with
 * getSharedInstance().addObserver(this) and receive the object in update(Observable, Object).
 */
public class StoreCreditObserver extends Observable {

    private static final StoreCreditObserver sharedInstance = new StoreCreditObserver();

    public static StoreCreditObserver getSharedInstance() {
        return sharedInstance;
    }

    private StoreCreditObserver() {
    }

    /**
     * Hands data to every registered observer, on the calling thread.
     */
    public void raiseNotification(Object data) {
        // notifyObservers runs the observers only after setChanged and then resets the flag, so
        // every call needs both steps.
        setChanged();
        notifyObservers(data);
    }
}
