/*
 * Hands the recipe filter options to subscribed screens through one process-wide Observable
 * instance.
 */
package com.galnevel.gemcity.Observers;

import java.util.Observable;

/**
 * Shared notifier for the recipe filters (ReciepeFiltersResponse). Screens register with
 * getSharedInstance().addObserver(this) and receive the object in update(Observable, Object).
 */
public class RecipeFiltersObserver extends Observable {

    private static final RecipeFiltersObserver sharedInstance = new RecipeFiltersObserver();

    public static RecipeFiltersObserver getSharedInstance() {
        return sharedInstance;
    }

    private RecipeFiltersObserver() {
    }

    /**
     * Hands data to every registered observer, on the calling thread.
     */
    public void raiseNotification(Object data) {
        // Observable ignores notifyObservers until setChanged is called, so each delivery needs
        // both steps, in this order.
        setChanged();
        notifyObservers(data);
    }
}
