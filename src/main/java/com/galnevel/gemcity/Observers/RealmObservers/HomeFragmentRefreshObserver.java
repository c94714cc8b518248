/*
 * Carries the home-reload signal through one shared Observable that every interested screen
 * registers with, so the sender and the home fragment stay apart.
 */
package com.galnevel.gemcity.Observers.RealmObservers;

import java.util.Observable;

/**
 * Shared notifier for a null notice that the saved store home changed and the home fragment should
 * reload. Screens register with getSharedInstance().addObserver(this) and receive the object in
 * update(Observable, Object).
 */
public class HomeFragmentRefreshObserver extends Observable {

    private static final HomeFragmentRefreshObserver sharedInstance = new HomeFragmentRefreshObserver();

    public static HomeFragmentRefreshObserver getSharedInstance() {
        return sharedInstance;
    }

    private HomeFragmentRefreshObserver() {
    }

    /**
     * Hands data to every registered observer, on the calling thread.
     */
    public void raiseNotification(Object data) {
        // This is needed even for a null payload: notifyObservers(null) still reaches each
        // observer, but only while the changed flag is set.
        setChanged();
        notifyObservers(data);
    }
}
