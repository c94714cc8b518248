/*
 * One instance, built at class load with the constructor kept private, relays deal-group data to
 * every registered screen.
 */
package com.galnevel.gemcity.Observers;

import java.util.Observable;

/**
 * Shared notifier for the ABC deal groups (ABcTypeDealsResponse) of Store/GetDealsList. Screens
 * register with getSharedInstance().addObserver(this) and receive the object in update(Observable,
 * Object).
 */
public class AbcDealsListObserver extends Observable {

    private static final AbcDealsListObserver sharedInstance = new AbcDealsListObserver();

    public static AbcDealsListObserver getSharedInstance() {
        return sharedInstance;
    }

    private AbcDealsListObserver() {
    }

    /**
     * Hands data to every registered observer, on the calling thread.
     */
    public void raiseNotification(Object data) {
        // notifyObservers does nothing unless the changed flag is set, and it clears the flag
        // afterwards, so each call here must set it first.
        setChanged();
        notifyObservers(data);
    }
}
