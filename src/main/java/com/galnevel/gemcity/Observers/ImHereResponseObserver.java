package com.galnevel.gemcity.Observers;

import java.util.Observable;

/**
 * Shared notifier for the echoed ImhereRequest of Order/CustomerIamHereRequest. Screens register
 * with getSharedInstance().addObserver(this) and receive the object in update(Observable, Object).
 */
public class ImHereResponseObserver extends Observable {

    /**
     * Created once when the class loads, so every screen registered here hears each raise from any
     * caller.
     */
    private static final ImHereResponseObserver sharedInstance = new ImHereResponseObserver();

    public static ImHereResponseObserver getSharedInstance() {
        return sharedInstance;
    }

    private ImHereResponseObserver() {
    }

    /**
     * Hands data to every registered observer, on the calling thread.
     */
    public void raiseNotification(Object data) {
        setChanged();
        notifyObservers(data);
    }
}
