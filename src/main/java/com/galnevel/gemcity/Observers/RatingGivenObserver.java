/*
 * Broadcasts a product's updated rating from one shared Observable to every screen subscribed to
 * it.
 */
package com.galnevel.gemcity.Observers;

import java.util.Observable;

/**
 * Shared notifier for the new rating of a product (ProductRatingResponse) after a review. Screens
 * register with getSharedInstance().addObserver(this) and receive the object in update(Observable,
 * Object).
 */
public class RatingGivenObserver extends Observable {

    private static final RatingGivenObserver sharedInstance = new RatingGivenObserver();

    public static RatingGivenObserver getSharedInstance() {
        return sharedInstance;
    }

    private RatingGivenObserver() {
    }

    /**
     * Hands data to every registered observer, on the calling thread.
     */
    public void raiseNotification(Object data) {
        // Without setChanged, Observable.notifyObservers returns at once and no observer runs; the
        // flag is cleared again during notification.
        setChanged();
        notifyObservers(data);
    }
}
