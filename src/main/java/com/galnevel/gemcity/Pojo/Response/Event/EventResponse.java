/*
 * Holds one event's details from the event detail reply. Title, date, time, location, image and
 * description are all kept as strings and only read.
 */
package com.galnevel.gemcity.Pojo.Response.Event;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the event detail call (Event/EventGetDetail).
 */
public class EventResponse {
    @Expose
    @SerializedName("EventTitle")
    private String eventTitle;
    /**
     * Date and time are separate raw strings. Combining or parsing them is left to callers.
     */
    @Expose
    @SerializedName("EventDate")
    private String eventDate;
    @Expose
    @SerializedName("EventTime")
    private String eventTime;
    @Expose
    @SerializedName("EventLocation")
    private String eventLocation;
    @Expose
    @SerializedName("EventImage")
    private String eventImage;
    @Expose
    @SerializedName("EventDescription")
    private String eventDescription;

    public String getEventTitle() {
        return eventTitle;
    }

    public String getEventDate() {
        return eventDate;
    }

    public String getEventTime() {
        return eventTime;
    }

    public String getEventLocation() {
        return eventLocation;
    }

    public String getEventImage() {
        return eventImage;
    }

    public String getEventDescription() {
        return eventDescription;
    }
}
