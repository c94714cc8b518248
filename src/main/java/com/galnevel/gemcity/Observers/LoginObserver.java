/*
 * One shared Observable delivers the sign-in reply to every screen registered on it.
 */
package com.galnevel.gemcity.Observers;

import java.util.Observable;

/**
 * Shared notifier for the sign-in reply (LoginResponse). Screens register with
 * getSharedInstance().addObserver(this) and receive the object in update(Observable, Object).
 */
public class LoginObserver extends Observable {

    /**
     * Created at class load and never replaced, so all callers share this one list of observers.
     */
    private static final LoginObserver sharedInstance = new LoginObserver();

    public static LoginObserver getSharedInstance() {
        return sharedInstance;
    }

    private LoginObserver() {
    }

    /**
     * Hands data to every registered observer, on the calling thread.
     */
    public void raiseNotification(Object data) {
        setChanged();
        notifyObservers(data);
    }
}
