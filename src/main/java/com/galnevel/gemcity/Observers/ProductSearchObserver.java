/*
 * One process-wide Observable relays each product page from its sender to every subscribed screen.
 */
package com.galnevel.gemcity.Observers;

import java.util.Observable;

/**
 * Shared notifier for a page of products (ProductGetListResponse) of a search or list. Screens
 * register with getSharedInstance().addObserver(this) and receive the object in update(Observable,
 * Object).
 */
public class ProductSearchObserver extends Observable {

    private static final ProductSearchObserver sharedInstance = new ProductSearchObserver();

    public static ProductSearchObserver getSharedInstance() {
        return sharedInstance;
    }

    private ProductSearchObserver() {
    }

    /**
     * Hands data to every registered observer, on the calling thread.
     */
    public void raiseNotification(Object data) {
        // notifyObservers sends nothing unless the changed flag is set, and it clears the flag
        // afterwards, so every call sets it first.
        setChanged();
        notifyObservers(data);
    }
}
