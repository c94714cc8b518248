/*
 * One process-wide Observable relays each address change reply to every screen registered on it.
 */
package com.galnevel.gemcity.Observers;

import java.util.Observable;

/**
 * Shared notifier for the reply (AddressResponse) of an address insert, update or delete. Screens
 * register with getSharedInstance().addObserver(this) and receive the object in update(Observable,
 * Object).
 */
public class AddressObserver extends Observable {

    private static final AddressObserver sharedInstance = new AddressObserver();

    public static AddressObserver getSharedInstance() {
        return sharedInstance;
    }

    private AddressObserver() {
    }

    /**
     * Hands data to every registered observer, on the calling thread.
     */
    public void raiseNotification(Object data) {
        // notifyObservers skips all observers unless the changed flag is set and then clears it,
        // so every raise must set it first.
        setChanged();
        notifyObservers(data);
    }
}
