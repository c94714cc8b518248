/*
 * Keeps one app-wide observer list and passes failed payment call messages as strings to each
 * screen on it.
 */
package com.galnevel.gemcity.Observers;

import java.util.Observable;

/**
 * Shared notifier for the message (a String) of a failed payment call. Screens register with
 * getSharedInstance().addObserver(this) and receive the object in update(Observable, Object).
 */
public class PaymentErrorObserver extends Observable {

    private static final PaymentErrorObserver sharedInstance = new PaymentErrorObserver();

    public static PaymentErrorObserver getSharedInstance() {
        return sharedInstance;
    }

    private PaymentErrorObserver() {
    }

    /**
     * Hands data to every registered observer, on the calling thread.
     */
    public void raiseNotification(Object data) {
        // Required before notifyObservers, which skips every observer while the flag is clear and
        // clears it after notifying.
        setChanged();
        notifyObservers(data);
    }
}
