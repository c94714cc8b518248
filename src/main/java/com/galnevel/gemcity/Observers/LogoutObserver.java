/*
 * Passes the sign-out reply from whoever raises it to each screen registered on this single
 * instance.
 */
package com.galnevel.gemcity.Observers;

import java.util.Observable;

/**
 * Shared notifier for the sign-out reply (LogoutResponse). Screens register with
 * getSharedInstance().addObserver(this) and receive the object in update(Observable, Object).
 */
public class LogoutObserver extends Observable {

    private static final LogoutObserver sharedInstance = new LogoutObserver();

    public static LogoutObserver getSharedInstance() {
        return sharedInstance;
    }

    private LogoutObserver() {
    }

    /**
     * Hands data to every registered observer, on the calling thread.
     */
    public void raiseNotification(Object data) {
        // notifyObservers clears the changed flag and does nothing while it is unset, so each
        // raise must set it here.
        setChanged();
        notifyObservers(data);
    }
}
