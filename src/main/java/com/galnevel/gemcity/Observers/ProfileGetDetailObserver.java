/*
 * Relays profile details through a single shared Observable, so the code that sends them and the
 * screens that show them hold no reference to each other.
 */
package com.galnevel.gemcity.Observers;

import java.util.Observable;

/**
 * Shared notifier for the customer's profile (ProfileGetDetailResponse). Screens register with
 * getSharedInstance().addObserver(this) and receive the object in update(Observable, Object).
 */
public class ProfileGetDetailObserver extends Observable {

    private static final ProfileGetDetailObserver sharedInstance = new ProfileGetDetailObserver();

    public static ProfileGetDetailObserver getSharedInstance() {
        return sharedInstance;
    }

    /**
     * The constructor is private so the static instance is the only one; a second instance would
     * have its own, empty observer list.
     */
    private ProfileGetDetailObserver() {
    }

    /**
     * Hands data to every registered observer, on the calling thread.
     */
    public void raiseNotification(Object data) {
        setChanged();
        notifyObservers(data);
    }
}
