/*
 * Passes the drink type list reply from whoever raises it to each screen registered on this single
 * instance.
 */
package com.galnevel.gemcity.Observers;

import java.util.Observable;

/**
 * Shared notifier for the drink types (PartyPlannerTypesList) of Store/DrinksGetList. Screens
 * register with getSharedInstance().addObserver(this) and receive the object in update(Observable,
 * Object).
 */
public class PartyPannerTypesObserver extends Observable {

    /**
     * Eagerly created and never replaced, so every caller of getSharedInstance shares one list of
     * observers.
     */
    private static final PartyPannerTypesObserver sharedInstance = new PartyPannerTypesObserver();

    public static PartyPannerTypesObserver getSharedInstance() {
        return sharedInstance;
    }

    private PartyPannerTypesObserver() {
    }

    /**
     * Hands data to every registered observer, on the calling thread.
     */
    public void raiseNotification(Object data) {
        setChanged();
        notifyObservers(data);
    }
}
