/*
 * Passes the answer to a picture upload to subscribed screens through a single static Observable
 * instance.
 */
package com.galnevel.gemcity.Observers;

import java.util.Observable;

/**
 * Shared notifier for the reply (UploadPicResponse) of a profile picture upload. Screens register
 * with getSharedInstance().addObserver(this) and receive the object in update(Observable, Object).
 */
public class UploadPicObserver extends Observable {

    private static final UploadPicObserver sharedInstance = new UploadPicObserver();

    public static UploadPicObserver getSharedInstance() {
        return sharedInstance;
    }

    private UploadPicObserver() {
    }

    /**
     * Hands data to every registered observer, on the calling thread.
     */
    public void raiseNotification(Object data) {
        // The changed flag must be raised or notifyObservers skips all observers; delivery lowers
        // it again for the next upload.
        setChanged();
        notifyObservers(data);
    }
}
