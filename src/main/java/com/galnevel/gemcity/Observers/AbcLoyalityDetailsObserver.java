/*
 * Keeps one eagerly created instance, with a private constructor, through which points-history
 * data reaches every screen registered at that moment.
 */
package com.galnevel.gemcity.Observers;

import java.util.Observable;

/**
 * Shared notifier for the ABC loyalty points history (AbcLoyalityDetailsResponse). Screens
 * register with getSharedInstance().addObserver(this) and receive the object in update(Observable,
 * Object).
 */
public class AbcLoyalityDetailsObserver extends Observable {

    private static final AbcLoyalityDetailsObserver sharedInstance = new AbcLoyalityDetailsObserver();

    public static AbcLoyalityDetailsObserver getSharedInstance() {
        return sharedInstance;
    }

    private AbcLoyalityDetailsObserver() {
    }

    /**
     * Hands data to every registered observer, on the calling thread.
     */
    public void raiseNotification(Object data) {
        // setChanged comes first because notifyObservers returns without notifying while the
        // changed flag is clear. notifyObservers clears the flag itself.
        setChanged();
        notifyObservers(data);
    }
}
