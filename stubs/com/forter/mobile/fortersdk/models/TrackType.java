// Stand-in for com.forter.mobile.fortersdk.models.TrackType (Forter SDK, not served): the kinds of
// action the app tracks, plus ACCOUNT_ID_ADDED, which unnamed's TrackEvent uses.
package com.forter.mobile.fortersdk.models;

public enum TrackType {
    APP_ACTIVE,
    SEARCH_QUERY,
    TAP,
    ACCOUNT_ID_ADDED
}
