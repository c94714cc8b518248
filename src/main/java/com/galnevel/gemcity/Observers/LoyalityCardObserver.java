/*
 * One process-wide Observable that hands the loyalty card reply, whether read or updated, to each
 * registered screen.
 */
package com.galnevel.gemcity.Observers;

import java.util.Observable;

/**
 * Shared notifier for the loyalty card (LoyalityResponse), as read or updated. Screens register
 * with getSharedInstance().addObserver(this) and receive the object in update(Observable, Object).
 */
public class LoyalityCardObserver extends Observable {

    /**
     * Eagerly created; the private constructor means no second instance with separate observers
     * can exist.
     */
    private static final LoyalityCardObserver sharedInstance = new LoyalityCardObserver();

    public static LoyalityCardObserver getSharedInstance() {
        return sharedInstance;
    }

    private LoyalityCardObserver() {
    }

    /**
     * Hands data to every registered observer, on the calling thread.
     */
    public void raiseNotification(Object data) {
        setChanged();
        notifyObservers(data);
    }
}
