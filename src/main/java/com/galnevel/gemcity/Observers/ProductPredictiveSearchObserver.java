/*
 * Keeps one app-wide observer list and delivers the type-ahead search suggestion reply to every
 * screen on it.
 */
package com.galnevel.gemcity.Observers;

import java.util.Observable;

/**
 * Shared notifier for the type-ahead search suggestions (ProductSearchResponse). Screens register
 * with getSharedInstance().addObserver(this) and receive the object in update(Observable, Object).
 */
public class ProductPredictiveSearchObserver extends Observable {

    /**
     * Eagerly created and never replaced; the private constructor keeps every caller on this same
     * list of observers.
     */
    private static final ProductPredictiveSearchObserver sharedInstance = new ProductPredictiveSearchObserver();

    public static ProductPredictiveSearchObserver getSharedInstance() {
        return sharedInstance;
    }

    private ProductPredictiveSearchObserver() {
    }

    /**
     * Hands data to every registered observer, on the calling thread.
     */
    public void raiseNotification(Object data) {
        setChanged();
        notifyObservers(data);
    }
}
