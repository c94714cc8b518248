/*
 * Passes the saved payment card list reply to each screen registered on this single shared
 * instance.
 */
package com.galnevel.gemcity.Observers;

import java.util.Observable;

/**
 * Shared notifier for the saved payment cards (PaymentCartGetListResponse). Screens register with
 * getSharedInstance().addObserver(this) and receive the object in update(Observable, Object).
 */
public class PaymentMethodsObserver extends Observable {

    private static final PaymentMethodsObserver sharedInstance = new PaymentMethodsObserver();

    public static PaymentMethodsObserver getSharedInstance() {
        return sharedInstance;
    }

    private PaymentMethodsObserver() {
    }

    /**
     * Hands data to every registered observer, on the calling thread.
     */
    public void raiseNotification(Object data) {
        // Without setting the changed flag, notifyObservers would return at once; it clears the
        // flag, so every raise sets it again.
        setChanged();
        notifyObservers(data);
    }
}
