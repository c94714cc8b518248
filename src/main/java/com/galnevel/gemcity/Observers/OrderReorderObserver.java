/*
 * Keeps one app-wide observer list and delivers each reorder reply to every screen on it.
 */
package com.galnevel.gemcity.Observers;

import java.util.Observable;

/**
 * Shared notifier for the reply (OrderReorderResponse) of Cart/ReOrderCart. Screens register with
 * getSharedInstance().addObserver(this) and receive the object in update(Observable, Object).
 */
public class OrderReorderObserver extends Observable {

    /**
     * Built once when the class loads, so any screen registered here hears raises from every
     * caller.
     */
    private static final OrderReorderObserver sharedInstance = new OrderReorderObserver();

    public static OrderReorderObserver getSharedInstance() {
        return sharedInstance;
    }

    private OrderReorderObserver() {
    }

    /**
     * Hands data to every registered observer, on the calling thread.
     */
    public void raiseNotification(Object data) {
        setChanged();
        notifyObservers(data);
    }
}
