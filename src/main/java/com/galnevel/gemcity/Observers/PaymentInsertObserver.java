/*
 * One shared Observable that delivers the reply of adding a payment card to every registered
 * screen.
 */
package com.galnevel.gemcity.Observers;

import java.util.Observable;

/**
 * Shared notifier for the reply of adding a payment card. Screens register with
 * getSharedInstance().addObserver(this) and receive the object in update(Observable, Object).
 */
public class PaymentInsertObserver extends Observable {

    /**
     * Built eagerly, and the private constructor prevents a second instance with a separate list
     * of observers.
     */
    private static final PaymentInsertObserver sharedInstance = new PaymentInsertObserver();

    public static PaymentInsertObserver getSharedInstance() {
        return sharedInstance;
    }

    private PaymentInsertObserver() {
    }

    /**
     * Hands data to every registered observer, on the calling thread.
     */
    public void raiseNotification(Object data) {
        setChanged();
        notifyObservers(data);
    }
}
