/*
 * Relays staff-pick product lists from one process-wide Observable to every screen subscribed to
 * it.
 */
package com.galnevel.gemcity.Observers;

import java.util.Observable;

/**
 * Shared notifier for the staff picks (ProductGetListResponse, product type 2). Screens register
 * with getSharedInstance().addObserver(this) and receive the object in update(Observable, Object).
 */
public class StaffPicksObserver extends Observable {

    private static final StaffPicksObserver sharedInstance = new StaffPicksObserver();

    public static StaffPicksObserver getSharedInstance() {
        return sharedInstance;
    }

    private StaffPicksObserver() {
    }

    /**
     * Hands data to every registered observer, on the calling thread.
     */
    public void raiseNotification(Object data) {
        // Marks the state as changed so notifyObservers calls the observers; the flag is cleared
        // during that call.
        setChanged();
        notifyObservers(data);
    }
}
