/*
 * Spreads the reward challenges to subscribed screens through one process-wide Observable; every
 * sender and receiver uses the same instance.
 */
package com.galnevel.gemcity.Observers.Rewards;

import java.util.Observable;

/**
 * Shared notifier for the reward challenges (RewardsChallengesResponse). Screens register with
 * getSharedInstance().addObserver(this) and receive the object in update(Observable, Object).
 */
public class RewardsChallengesObserver extends Observable {

    private static final RewardsChallengesObserver sharedInstance = new RewardsChallengesObserver();

    public static RewardsChallengesObserver getSharedInstance() {
        return sharedInstance;
    }

    private RewardsChallengesObserver() {
    }

    /**
     * Hands data to every registered observer, on the calling thread.
     */
    public void raiseNotification(Object data) {
        // Sets the changed flag that notifyObservers requires before it calls any observer; the
        // flag is reset after that call.
        setChanged();
        notifyObservers(data);
    }
}
