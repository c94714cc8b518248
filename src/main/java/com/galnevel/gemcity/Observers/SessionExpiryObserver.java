/*
 * Tells every subscribed screen that the session must be renewed, through one Observable shared
 * across the process.
 */
package com.galnevel.gemcity.Observers;

import java.util.Observable;

/**
 * Shared notifier for the text "ReLogin" when the session has to be renewed. Screens register with
 * getSharedInstance().addObserver(this) and receive the object in update(Observable, Object).
 */
public class SessionExpiryObserver extends Observable {

    private static final SessionExpiryObserver sharedInstance = new SessionExpiryObserver();

    public static SessionExpiryObserver getSharedInstance() {
        return sharedInstance;
    }

    private SessionExpiryObserver() {
    }

    /**
     * Hands data to every registered observer, on the calling thread.
     */
    public void raiseNotification(Object data) {
        // Each call sets the changed flag again, since notifyObservers clears it; so every expiry
        // notice is delivered, including repeated ones.
        setChanged();
        notifyObservers(data);
    }
}
