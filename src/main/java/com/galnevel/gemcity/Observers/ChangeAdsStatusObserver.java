/*
 * One process-wide Observable that relays the reply of switching the ad setting to each registered
 * screen.
 */
package com.galnevel.gemcity.Observers;

import java.util.Observable;

/**
 * Shared notifier for the reply (NotificationChangeStatusResponse) of switching the ad setting.
 * Screens register with getSharedInstance().addObserver(this) and receive the object in
 * update(Observable, Object).
 */
public class ChangeAdsStatusObserver extends Observable {

    /**
     * Eagerly built; the private constructor means every caller reaches the same observer list
     * through getSharedInstance.
     */
    private static final ChangeAdsStatusObserver sharedInstance = new ChangeAdsStatusObserver();

    public static ChangeAdsStatusObserver getSharedInstance() {
        return sharedInstance;
    }

    private ChangeAdsStatusObserver() {
    }

    /**
     * Hands data to every registered observer, on the calling thread.
     */
    public void raiseNotification(Object data) {
        setChanged();
        notifyObservers(data);
    }
}
