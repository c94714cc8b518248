/*
 * Passes the pop-up ad of a category or type screen to every observer of this single instance.
 */
package com.galnevel.gemcity.Observers;

import java.util.Observable;

/**
 * Shared notifier for the pop-up ad (InAppAdsList) of a category or type screen. Screens register
 * with getSharedInstance().addObserver(this) and receive the object in update(Observable, Object).
 */
public class CateogoryPopUpObserver extends Observable {

    private static final CateogoryPopUpObserver sharedInstance = new CateogoryPopUpObserver();

    public static CateogoryPopUpObserver getSharedInstance() {
        return sharedInstance;
    }

    private CateogoryPopUpObserver() {
    }

    /**
     * Hands data to every registered observer, on the calling thread.
     */
    public void raiseNotification(Object data) {
        // Marks the state changed so that notifyObservers, which resets the flag, calls each
        // observer once for this raise.
        setChanged();
        notifyObservers(data);
    }
}
