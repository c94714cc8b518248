/*
 * One shared Observable that passes a pop-up ad whose image should be shown to every registered
 * screen.
 */
package com.galnevel.gemcity.Observers;

import java.util.Observable;

/**
 * Shared notifier for a pop-up ad (InAppAdsList) whose image is to be shown. Screens register with
 * getSharedInstance().addObserver(this) and receive the object in update(Observable, Object).
 */
public class DownloadImageObserver extends Observable {

    private static final DownloadImageObserver sharedInstance = new DownloadImageObserver();

    public static DownloadImageObserver getSharedInstance() {
        return sharedInstance;
    }

    private DownloadImageObserver() {
    }

    /**
     * Hands data to every registered observer, on the calling thread.
     */
    public void raiseNotification(Object data) {
        // Observable notifies only while its changed flag is set and clears it on notify, so this
        // precedes each call.
        setChanged();
        notifyObservers(data);
    }
}
