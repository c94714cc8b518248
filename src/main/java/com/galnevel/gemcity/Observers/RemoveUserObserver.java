/*
 * Delivers the outcome of removing the profile to all subscribed screens through one static
 * Observable.
 */
package com.galnevel.gemcity.Observers;

import java.util.Observable;

/**
 * Shared notifier for the reply (RemoveUserResponse) of removing the profile. Screens register
 * with getSharedInstance().addObserver(this) and receive the object in update(Observable, Object).
 */
public class RemoveUserObserver extends Observable {

    private static final RemoveUserObserver sharedInstance = new RemoveUserObserver();

    public static RemoveUserObserver getSharedInstance() {
        return sharedInstance;
    }

    private RemoveUserObserver() {
    }

    /**
     * Hands data to every registered observer, on the calling thread.
     */
    public void raiseNotification(Object data) {
        // The changed flag must be raised first, or notifyObservers skips every observer; the flag
        // drops again after delivery.
        setChanged();
        notifyObservers(data);
    }
}
