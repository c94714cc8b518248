/*
 * Relays each product detail reply to every screen registered on this one shared instance.
 */
package com.galnevel.gemcity.Observers;

import java.util.Observable;

/**
 * Shared notifier for a product detail (ProductResponseModel). Screens register with
 * getSharedInstance().addObserver(this) and receive the object in update(Observable, Object).
 */
public class ProductDetailObserver extends Observable {

    private static final ProductDetailObserver sharedInstance = new ProductDetailObserver();

    public static ProductDetailObserver getSharedInstance() {
        return sharedInstance;
    }

    private ProductDetailObserver() {
    }

    /**
     * Hands data to every registered observer, on the calling thread.
     */
    public void raiseNotification(Object data) {
        // Sets the flag notifyObservers checks and clears, so observers get exactly one call for
        // this raise.
        setChanged();
        notifyObservers(data);
    }
}
