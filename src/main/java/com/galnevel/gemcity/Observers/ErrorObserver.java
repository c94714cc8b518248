/*
 * Forwards error message strings from failed or empty calls to every screen registered on this
 * single instance.
 */
package com.galnevel.gemcity.Observers;

import java.util.Observable;

/**
 * Shared notifier for the message (a String) of a call that failed or came back without a body.
 * Screens register with getSharedInstance().addObserver(this) and receive the object in
 * update(Observable, Object).
 */
public class ErrorObserver extends Observable {

    /**
     * Built eagerly, and the private constructor stops any second instance with a separate list of
     * observers.
     */
    private static final ErrorObserver sharedInstance = new ErrorObserver();

    public static ErrorObserver getSharedInstance() {
        return sharedInstance;
    }

    private ErrorObserver() {
    }

    /**
     * Hands data to every registered observer, on the calling thread.
     */
    public void raiseNotification(Object data) {
        setChanged();
        notifyObservers(data);
    }
}
