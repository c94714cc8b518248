/*
 * Carries the error messages of Specs calls to subscribed screens through one shared Observable.
 */
package com.galnevel.gemcity.Observers.Specs;

import java.util.Observable;

/**
 * Shared notifier for the message (a String) of a failed Specs call. Screens register with
 * getSharedInstance().addObserver(this) and receive the object in update(Observable, Object).
 */
public class SpecsErrorObserver extends Observable {

    private static final SpecsErrorObserver sharedInstance = new SpecsErrorObserver();

    public static SpecsErrorObserver getSharedInstance() {
        return sharedInstance;
    }

    private SpecsErrorObserver() {
    }

    /**
     * Hands data to every registered observer, on the calling thread.
     */
    public void raiseNotification(Object data) {
        // The changed flag must be set or notifyObservers does nothing; delivery then resets it
        // for the next message.
        setChanged();
        notifyObservers(data);
    }
}
