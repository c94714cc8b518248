/*
 * Broadcasts the user's reward points from one shared Observable to each screen registered on it.
 */
package com.galnevel.gemcity.Observers.Rewards;

import java.util.Observable;

/**
 * Shared notifier for the user's reward points (UserRewardsResponse). Screens register with
 * getSharedInstance().addObserver(this) and receive the object in update(Observable, Object).
 */
public class UserRewardsObserver extends Observable {

    private static final UserRewardsObserver sharedInstance = new UserRewardsObserver();

    public static UserRewardsObserver getSharedInstance() {
        return sharedInstance;
    }

    private UserRewardsObserver() {
    }

    /**
     * Hands data to every registered observer, on the calling thread.
     */
    public void raiseNotification(Object data) {
        // Without this flag notifyObservers would return without calling anyone; it is cleared
        // again after the observers run.
        setChanged();
        notifyObservers(data);
    }
}
