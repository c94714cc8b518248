/*
 * Keeps one app-wide observer list and passes each invite recording reply to every screen on it.
 */
package com.galnevel.gemcity.Observers;

import java.util.Observable;

/**
 * Shared notifier for the reply (UserInviteResponse) of recording an invite. Screens register with
 * getSharedInstance().addObserver(this) and receive the object in update(Observable, Object).
 */
public class InviteObserver extends Observable {

    private static final InviteObserver sharedInstance = new InviteObserver();

    public static InviteObserver getSharedInstance() {
        return sharedInstance;
    }

    private InviteObserver() {
    }

    /**
     * Hands data to every registered observer, on the calling thread.
     */
    public void raiseNotification(Object data) {
        // Needed before each notify, since Observable skips all observers while its changed flag
        // is unset.
        setChanged();
        notifyObservers(data);
    }
}
