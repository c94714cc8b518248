/*
 * A single instance, made eagerly and guarded by a private constructor, passes account-creation
 * replies to every screen registered when one is raised.
 */
package com.galnevel.gemcity.Observers;

import java.util.Observable;

/**
 * Shared notifier for the reply (AbcLoyalityFindResponse) of creating an ABC loyalty account.
 * Screens register with getSharedInstance().addObserver(this) and receive the object in
 * update(Observable, Object).
 */
public class AbcLoyalityCreateObserver extends Observable {

    private static final AbcLoyalityCreateObserver sharedInstance = new AbcLoyalityCreateObserver();

    public static AbcLoyalityCreateObserver getSharedInstance() {
        return sharedInstance;
    }

    private AbcLoyalityCreateObserver() {
    }

    /**
     * Hands data to every registered observer, on the calling thread.
     */
    public void raiseNotification(Object data) {
        // Without setChanged, notifyObservers would skip every observer. The flag is cleared after
        // each notification, so it is set anew on every call.
        setChanged();
        notifyObservers(data);
    }
}
