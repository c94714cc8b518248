package com.galnevel.gemcity.Observers;

import java.util.Observable;

/**
 * Shared notifier for the reply of an "I'm here" request made from the home screen. Screens
 * register with getSharedInstance().addObserver(this) and receive the object in update(Observable,
 * Object).
 */
public class ImHereResponseInHomeObserver extends Observable {

    private static final ImHereResponseInHomeObserver sharedInstance = new ImHereResponseInHomeObserver();

    public static ImHereResponseInHomeObserver getSharedInstance() {
        return sharedInstance;
    }

    private ImHereResponseInHomeObserver() {
    }

    /**
     * Hands data to every registered observer, on the calling thread.
     */
    public void raiseNotification(Object data) {
        // Observable ignores notifyObservers while the changed flag is clear and clears it after
        // notifying, so each raise sets it first.
        setChanged();
        notifyObservers(data);
    }
}
