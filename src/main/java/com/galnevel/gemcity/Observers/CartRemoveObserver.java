/*
 * The app holds one instance; raising it pushes the cart after an item removal to every registered
 * screen.
 */
package com.galnevel.gemcity.Observers;

import java.util.Observable;

/**
 * Shared notifier for the cart (CartResponse) after an item was removed; screens also raise it
 * themselves. Screens register with getSharedInstance().addObserver(this) and receive the object
 * in update(Observable, Object).
 */
public class CartRemoveObserver extends Observable {

    /**
     * Created once at class load, so a screen registered here hears every raise from anywhere in
     * the app.
     */
    private static final CartRemoveObserver sharedInstance = new CartRemoveObserver();

    public static CartRemoveObserver getSharedInstance() {
        return sharedInstance;
    }

    private CartRemoveObserver() {
    }

    /**
     * Hands data to every registered observer, on the calling thread.
     */
    public void raiseNotification(Object data) {
        setChanged();
        notifyObservers(data);
    }
}
