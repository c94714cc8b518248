/*
 * Relays the order cancel reply to every screen registered on this one shared instance.
 */
package com.galnevel.gemcity.Observers;

import java.util.Observable;

/**
 * Shared notifier for the reply of an order cancel. Screens register with
 * getSharedInstance().addObserver(this) and receive the object in update(Observable, Object).
 */
public class OrderCancleObserver extends Observable {

    private static final OrderCancleObserver sharedInstance = new OrderCancleObserver();

    public static OrderCancleObserver getSharedInstance() {
        return sharedInstance;
    }

    private OrderCancleObserver() {
    }

    /**
     * Hands data to every registered observer, on the calling thread.
     */
    public void raiseNotification(Object data) {
        // Sets the flag that notifyObservers requires and then clears, so observers are called
        // once per raise.
        setChanged();
        notifyObservers(data);
    }
}
