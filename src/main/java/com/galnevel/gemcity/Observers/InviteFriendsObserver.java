/*
 * Relays the invite message and link reply to every screen registered on this one shared instance.
 */
package com.galnevel.gemcity.Observers;

import java.util.Observable;

/**
 * Shared notifier for the invite message and link (InviteResponse). Screens register with
 * getSharedInstance().addObserver(this) and receive the object in update(Observable, Object).
 */
public class InviteFriendsObserver extends Observable {

    /**
     * Eagerly built; the private constructor keeps all callers on one observer list through
     * getSharedInstance.
     */
    private static final InviteFriendsObserver sharedInstance = new InviteFriendsObserver();

    public static InviteFriendsObserver getSharedInstance() {
        return sharedInstance;
    }

    private InviteFriendsObserver() {
    }

    /**
     * Hands data to every registered observer, on the calling thread.
     */
    public void raiseNotification(Object data) {
        setChanged();
        notifyObservers(data);
    }
}
