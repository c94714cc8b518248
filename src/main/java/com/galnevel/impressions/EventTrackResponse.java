package com.galnevel.impressions;

/**
 * Reply of EventAnalytics/SaveAnalytics. LibraryAPICallSingleton reads it on HTTP 200 and uses
 * nothing in it, so no field is mapped.
 */
public class EventTrackResponse {
}
