/*
 * A single eagerly built instance with a private constructor delivers saved-address data to each
 * screen registered when it is raised.
 */
package com.galnevel.gemcity.Observers;

import java.util.Observable;

/**
 * Shared notifier for the customer's saved addresses (AddressListResponse). Screens register with
 * getSharedInstance().addObserver(this) and receive the object in update(Observable, Object).
 */
public class AddressListObserver extends Observable {

    private static final AddressListObserver sharedInstance = new AddressListObserver();

    public static AddressListObserver getSharedInstance() {
        return sharedInstance;
    }

    private AddressListObserver() {
    }

    /**
     * Hands data to every registered observer, on the calling thread.
     */
    public void raiseNotification(Object data) {
        // Setting the changed flag first is required, because notifyObservers ignores observers
        // while it is clear and clears it after notifying.
        setChanged();
        notifyObservers(data);
    }
}
