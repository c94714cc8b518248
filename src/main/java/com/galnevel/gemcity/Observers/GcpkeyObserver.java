/*
 * One process-wide Observable that hands the GCP key reply to each registered screen.
 */
package com.galnevel.gemcity.Observers;

import java.util.Observable;

/**
 * Shared notifier for the GCP key reply (GCPResponse) of Login/GetGCPToken. Screens register with
 * getSharedInstance().addObserver(this) and receive the object in update(Observable, Object).
 */
public class GcpkeyObserver extends Observable {

    /**
     * Built once at class load, so every caller of getSharedInstance works with one observer list.
     */
    private static final GcpkeyObserver sharedInstance = new GcpkeyObserver();

    public static GcpkeyObserver getSharedInstance() {
        return sharedInstance;
    }

    private GcpkeyObserver() {
    }

    /**
     * Hands data to every registered observer, on the calling thread.
     */
    public void raiseNotification(Object data) {
        setChanged();
        notifyObservers(data);
    }
}
