/*
 * Passes the forgotten password reply from whoever raises it to every screen registered on this
 * single instance.
 */
package com.galnevel.gemcity.Observers;

import java.util.Observable;

/**
 * Shared notifier for the reply (ForgotPasswordResponse) of a forgotten password request. Screens
 * register with getSharedInstance().addObserver(this) and receive the object in update(Observable,
 * Object).
 */
public class ForgotPasswordObserver extends Observable {

    private static final ForgotPasswordObserver sharedInstance = new ForgotPasswordObserver();

    public static ForgotPasswordObserver getSharedInstance() {
        return sharedInstance;
    }

    private ForgotPasswordObserver() {
    }

    /**
     * Hands data to every registered observer, on the calling thread.
     */
    public void raiseNotification(Object data) {
        // Without setting the flag first, notifyObservers would do nothing; it clears the flag, so
        // each raise sets it again.
        setChanged();
        notifyObservers(data);
    }
}
