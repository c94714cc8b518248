/*
 * Relays the reply of deleting a payment card to every screen registered on this one shared
 * instance.
 */
package com.galnevel.gemcity.Observers;

import java.util.Observable;

/**
 * Shared notifier for the reply (PaymentCardDeleteResponse) of deleting a payment card. Screens
 * register with getSharedInstance().addObserver(this) and receive the object in update(Observable,
 * Object).
 */
public class PaymentCardDeleteObserver extends Observable {

    /**
     * Created at class load; the private constructor keeps all callers and screens on this single
     * observer list.
     */
    private static final PaymentCardDeleteObserver sharedInstance = new PaymentCardDeleteObserver();

    public static PaymentCardDeleteObserver getSharedInstance() {
        return sharedInstance;
    }

    private PaymentCardDeleteObserver() {
    }

    /**
     * Hands data to every registered observer, on the calling thread.
     */
    public void raiseNotification(Object data) {
        setChanged();
        notifyObservers(data);
    }
}
