/*
 * One process-wide Observable that hands the drinks calculation reply to every registered screen.
 */
package com.galnevel.gemcity.Observers;

import java.util.Observable;

/**
 * Shared notifier for the drinks calculation (PartyPlannerResponse) of Store/DrinkCalculator.
 * Screens register with getSharedInstance().addObserver(this) and receive the object in
 * update(Observable, Object).
 */
public class PartyPlannerObserver extends Observable {

    private static final PartyPlannerObserver sharedInstance = new PartyPlannerObserver();

    public static PartyPlannerObserver getSharedInstance() {
        return sharedInstance;
    }

    private PartyPlannerObserver() {
    }

    /**
     * Hands data to every registered observer, on the calling thread.
     */
    public void raiseNotification(Object data) {
        // Observable notifies only while its changed flag is set and resets it on notify, so this
        // call comes first every time.
        setChanged();
        notifyObservers(data);
    }
}
