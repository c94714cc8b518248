/*
 * Relays the login model from a Facebook sign-in to each screen registered on this one shared
 * instance.
 */
package com.galnevel.gemcity.Observers;

import java.util.Observable;

/**
 * Shared notifier for the LoginModel built from a Facebook sign-in. Screens register with
 * getSharedInstance().addObserver(this) and receive the object in update(Observable, Object).
 */
public class FacebookObserver extends Observable {

    /**
     * Created at class load and never replaced, so every caller shares this single observer list.
     */
    private static final FacebookObserver sharedInstance = new FacebookObserver();

    public static FacebookObserver getSharedInstance() {
        return sharedInstance;
    }

    private FacebookObserver() {
    }

    /**
     * Hands data to every registered observer, on the calling thread.
     */
    public void raiseNotification(Object data) {
        setChanged();
        notifyObservers(data);
    }
}
