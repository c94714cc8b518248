/*
 * One shared Observable that passes each page of orders to every screen registered on it.
 */
package com.galnevel.gemcity.Observers;

import java.util.Observable;

/**
 * Shared notifier for a page of orders (OrdersResponse). Screens register with
 * getSharedInstance().addObserver(this) and receive the object in update(Observable, Object).
 */
public class OrdersListObserver extends Observable {

    private static final OrdersListObserver sharedInstance = new OrdersListObserver();

    public static OrdersListObserver getSharedInstance() {
        return sharedInstance;
    }

    private OrdersListObserver() {
    }

    /**
     * Hands data to every registered observer, on the calling thread.
     */
    public void raiseNotification(Object data) {
        // Without the changed flag set, notifyObservers returns without calling any observer, and
        // it clears the flag afterwards.
        setChanged();
        notifyObservers(data);
    }
}
