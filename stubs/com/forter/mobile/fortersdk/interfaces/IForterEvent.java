// Stand-in for com.forter.mobile.fortersdk.interfaces.IForterEvent (Forter SDK, not served): the
// event type that unnamed's events implement and its EventBuffer and RequestManager send.
package com.forter.mobile.fortersdk.interfaces;

import org.json.JSONObject;

public interface IForterEvent {
    String getEventType();

    long getTimestamp();

    JSONObject toJSON();

    JSONObject getEventDataJSON();
}
