/*
 * One process-wide Observable hands each event detail reply to every screen registered on it.
 */
package com.galnevel.gemcity.Observers;

import java.util.Observable;

/**
 * Shared notifier for the details of an event (EventResponse). Screens register with
 * getSharedInstance().addObserver(this) and receive the object in update(Observable, Object).
 */
public class EventDetailObserver extends Observable {

    private static final EventDetailObserver sharedInstance = new EventDetailObserver();

    public static EventDetailObserver getSharedInstance() {
        return sharedInstance;
    }

    private EventDetailObserver() {
    }

    /**
     * Hands data to every registered observer, on the calling thread.
     */
    public void raiseNotification(Object data) {
        // Required before notifyObservers, which skips all observers while the changed flag is
        // clear and then resets it.
        setChanged();
        notifyObservers(data);
    }
}
