/*
 * Delivers suggested addresses to every screen subscribed to one process-wide Observable, so the
 * sender never needs a reference to a screen.
 */
package com.galnevel.gemcity.Observers;

import java.util.Observable;

/**
 * Shared notifier for the suggested addresses (SuggestesAddressResponse). Screens register with
 * getSharedInstance().addObserver(this) and receive the object in update(Observable, Object).
 */
public class SuggestedAddressListObserver extends Observable {

    private static final SuggestedAddressListObserver sharedInstance = new SuggestedAddressListObserver();

    public static SuggestedAddressListObserver getSharedInstance() {
        return sharedInstance;
    }

    private SuggestedAddressListObserver() {
    }

    /**
     * Hands data to every registered observer, on the calling thread.
     */
    public void raiseNotification(Object data) {
        // Without setChanged this notifyObservers call would skip every observer; the flag is
        // cleared after delivery.
        setChanged();
        notifyObservers(data);
    }
}
