/*
 * Passes the rewards dashboard to every subscriber of a single static Observable.
 */
package com.galnevel.gemcity.Observers.Rewards;

import java.util.Observable;

/**
 * Shared notifier for the rewards dashboard (RewardsDashboardResponse). Screens register with
 * getSharedInstance().addObserver(this) and receive the object in update(Observable, Object).
 */
public class RewardsDashboardObserver extends Observable {

    private static final RewardsDashboardObserver sharedInstance = new RewardsDashboardObserver();

    public static RewardsDashboardObserver getSharedInstance() {
        return sharedInstance;
    }

    /**
     * The constructor is private, so one instance serves the whole app.
     */
    private RewardsDashboardObserver() {
    }

    /**
     * Hands data to every registered observer, on the calling thread.
     */
    public void raiseNotification(Object data) {
        // Delivery happens only with the changed flag set; notifyObservers clears it, so each
        // raiseNotification sets it again.
        setChanged();
        notifyObservers(data);
    }
}
