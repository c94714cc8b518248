/*
 * One process-wide Observable that hands the card set-up page reply to every screen registered on
 * it.
 */
package com.galnevel.gemcity.Observers;

import java.util.Observable;

/**
 * Shared notifier for the card set-up page (PaymentSetupCardResponse). Screens register with
 * getSharedInstance().addObserver(this) and receive the object in update(Observable, Object).
 */
public class PaymentSetupCardObserver extends Observable {

    /**
     * Created once at class load, so a screen registered here hears each raise from anywhere in
     * the app.
     */
    private static final PaymentSetupCardObserver sharedInstance = new PaymentSetupCardObserver();

    public static PaymentSetupCardObserver getSharedInstance() {
        return sharedInstance;
    }

    private PaymentSetupCardObserver() {
    }

    /**
     * Hands data to every registered observer, on the calling thread.
     */
    public void raiseNotification(Object data) {
        setChanged();
        notifyObservers(data);
    }
}
