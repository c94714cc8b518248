/*
 * One instance, made when the class loads and protected by a private constructor, carries add-on
 * product lists to every screen registered at the time.
 */
package com.galnevel.gemcity.Observers;

import java.util.Observable;

/**
 * Shared notifier for the add-on product list (ProductGetListResponse, product type 4) of
 * Product/ProductGetList. Screens register with getSharedInstance().addObserver(this) and receive
 * the object in update(Observable, Object).
 */
public class AddOnProductsObserver extends Observable {

    private static final AddOnProductsObserver sharedInstance = new AddOnProductsObserver();

    public static AddOnProductsObserver getSharedInstance() {
        return sharedInstance;
    }

    private AddOnProductsObserver() {
    }

    /**
     * Hands data to every registered observer, on the calling thread.
     */
    public void raiseNotification(Object data) {
        // notifyObservers only reaches observers while the changed flag is set and clears it
        // afterwards, so setChanged is repeated on every call.
        setChanged();
        notifyObservers(data);
    }
}
