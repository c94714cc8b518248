/*
 * One process-wide Observable that hands the placed order reply from checkout to each registered
 * screen.
 */
package com.galnevel.gemcity.Observers;

import java.util.Observable;

/**
 * Shared notifier for the placed order (OrderInsertWIthPaymentResponse) of checkout. Screens
 * register with getSharedInstance().addObserver(this) and receive the object in update(Observable,
 * Object).
 */
public class InsertOrderObserver extends Observable {

    private static final InsertOrderObserver sharedInstance = new InsertOrderObserver();

    public static InsertOrderObserver getSharedInstance() {
        return sharedInstance;
    }

    private InsertOrderObserver() {
    }

    /**
     * Hands data to every registered observer, on the calling thread.
     */
    public void raiseNotification(Object data) {
        // Without this flag notifyObservers returns before calling anyone; notifying clears it
        // again for the next raise.
        setChanged();
        notifyObservers(data);
    }
}
