/*
 * A lone instance, created at class load and unreachable by any other constructor call, forwards
 * account-search replies to all registered screens.
 */
package com.galnevel.gemcity.Observers;

import java.util.Observable;

/**
 * Shared notifier for the reply (AbcLoyalityFindResponse) of an ABC loyalty account search.
 * Screens register with getSharedInstance().addObserver(this) and receive the object in
 * update(Observable, Object).
 */
public class AbcLoyalityFindObserver extends Observable {

    private static final AbcLoyalityFindObserver sharedInstance = new AbcLoyalityFindObserver();

    public static AbcLoyalityFindObserver getSharedInstance() {
        return sharedInstance;
    }

    private AbcLoyalityFindObserver() {
    }

    /**
     * Hands data to every registered observer, on the calling thread.
     */
    public void raiseNotification(Object data) {
        // The changed flag must be raised before each notifyObservers call, since that call skips
        // observers while the flag is clear and resets it once done.
        setChanged();
        notifyObservers(data);
    }
}
