/*
 * Relays the address resolved from a place id to every screen registered on this one shared
 * instance.
 */
package com.galnevel.gemcity.Observers;

import java.util.Observable;

/**
 * Shared notifier for the GoogleAddress that PlacesDetails resolves from a place id. Screens
 * register with getSharedInstance().addObserver(this) and receive the object in update(Observable,
 * Object).
 */
public class GoogleAddressObserver extends Observable {

    private static final GoogleAddressObserver sharedInstance = new GoogleAddressObserver();

    public static GoogleAddressObserver getSharedInstance() {
        return sharedInstance;
    }

    private GoogleAddressObserver() {
    }

    /**
     * Hands data to every registered observer, on the calling thread.
     */
    public void raiseNotification(Object data) {
        // notifyObservers only runs while the changed flag is set and resets it, so this call must
        // precede it on every raise.
        setChanged();
        notifyObservers(data);
    }
}
