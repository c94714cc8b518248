/*
 * Relays the answer to a review report through a single shared Observable to whichever screens
 * subscribed.
 */
package com.galnevel.gemcity.Observers;

import java.util.Observable;

/**
 * Shared notifier for the reply (ProductReportAbuseResponse) of reporting a review. Screens
 * register with getSharedInstance().addObserver(this) and receive the object in update(Observable,
 * Object).
 */
public class ReportAbuseObserver extends Observable {

    private static final ReportAbuseObserver sharedInstance = new ReportAbuseObserver();

    public static ReportAbuseObserver getSharedInstance() {
        return sharedInstance;
    }

    private ReportAbuseObserver() {
    }

    /**
     * Hands data to every registered observer, on the calling thread.
     */
    public void raiseNotification(Object data) {
        // notifyObservers only calls observers while hasChanged is true and resets it afterwards,
        // so setChanged comes before every send.
        setChanged();
        notifyObservers(data);
    }
}
