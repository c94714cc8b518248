/*
 * Spreads a recipe's like state to every subscribed screen from a single shared Observable.
 */
package com.galnevel.gemcity.Observers;

import java.util.Observable;

/**
 * Shared notifier for the like state of a recipe (RecipesLikeResponse). Screens register with
 * getSharedInstance().addObserver(this) and receive the object in update(Observable, Object).
 */
public class RecipeLikeObserver extends Observable {

    private static final RecipeLikeObserver sharedInstance = new RecipeLikeObserver();

    public static RecipeLikeObserver getSharedInstance() {
        return sharedInstance;
    }

    private RecipeLikeObserver() {
    }

    /**
     * Hands data to every registered observer, on the calling thread.
     */
    public void raiseNotification(Object data) {
        // notifyObservers does nothing while the changed flag is false; setChanged raises the flag
        // and delivery lowers it again.
        setChanged();
        notifyObservers(data);
    }
}
