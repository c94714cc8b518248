/*
 * One shared Observable that delivers the featured product list reply to every registered screen.
 */
package com.galnevel.gemcity.Observers;

import java.util.Observable;

/**
 * Shared notifier for the featured products (ProductGetListResponse, product type 1). Screens
 * register with getSharedInstance().addObserver(this) and receive the object in update(Observable,
 * Object).
 */
public class FeatureProductObserver extends Observable {

    /**
     * Eagerly created; the private constructor keeps every screen and caller on this same list of
     * observers.
     */
    private static final FeatureProductObserver sharedInstance = new FeatureProductObserver();

    public static FeatureProductObserver getSharedInstance() {
        return sharedInstance;
    }

    private FeatureProductObserver() {
    }

    /**
     * Hands data to every registered observer, on the calling thread.
     */
    public void raiseNotification(Object data) {
        setChanged();
        notifyObservers(data);
    }
}
