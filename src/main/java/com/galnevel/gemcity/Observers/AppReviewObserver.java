/*
 * Passes the app review reply from whoever raises it to every screen that registered on this one
 * instance.
 */
package com.galnevel.gemcity.Observers;

import java.util.Observable;

/**
 * Shared notifier for the echoed AppReviewRequest of Cart/UpdateAppReview. Screens register with
 * getSharedInstance().addObserver(this) and receive the object in update(Observable, Object).
 */
public class AppReviewObserver extends Observable {

    private static final AppReviewObserver sharedInstance = new AppReviewObserver();

    public static AppReviewObserver getSharedInstance() {
        return sharedInstance;
    }

    private AppReviewObserver() {
    }

    /**
     * Hands data to every registered observer, on the calling thread.
     */
    public void raiseNotification(Object data) {
        // Without this call notifyObservers returns at once, because Observable only notifies
        // while its changed flag is set.
        setChanged();
        notifyObservers(data);
    }
}
