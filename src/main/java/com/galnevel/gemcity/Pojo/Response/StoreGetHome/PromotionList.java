/*
 * Gson fills each promotion from the annotated keys and builds the nested Event from the "Event"
 * object; nothing here changes a field after parsing. Every field except the event id is boxed or
 * a String, so any key the reply leaves out reads as null.
 */
package com.galnevel.gemcity.Pojo.Response.StoreGetHome;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * One promotion of the home pager: a web link, an in-app target or an event.
 */
public class PromotionList extends RealmObject {
    @Expose
    @SerializedName("PromotionId")
    private Integer promotionId;
    @Expose
    @SerializedName("Title")
    private String title;
    @Expose
    @SerializedName("Url")
    private String url;
    @Expose
    @SerializedName("PromotionType")
    private String promotionType;
    @Expose
    @SerializedName("TargetContent")
    private String targetContent;
    @Expose
    @SerializedName("TargetContentType")
    private String targetContentType;
    /**
     * Boxed, so a promotion without a ListId gives null, not 0.
     */
    @Expose
    @SerializedName("ListId")
    private Integer listId;
    /**
     * Null when the reply has no Event object, so callers must check it before calling getEventId.
     */
    @Expose
    @SerializedName("Event")
    private Event event;

    public Integer getPromotionId() {
        return promotionId;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getPromotionType() {
        return promotionType;
    }

    public String getTargetContent() {
        return targetContent;
    }

    public String getTargetContentType() {
        return targetContentType;
    }

    public Integer getListId() {
        return listId;
    }

    public Event getEvent() {
        return event;
    }

    /**
     * The event a promotion without a promotion type opens.
     */
    public static class Event extends RealmObject {
        /**
         * Primitive, so an Event without EventId reads as 0.
         */
        @Expose
        @SerializedName("EventId")
        private int eventId;

        public int getEventId() {
            return eventId;
        }
    }
}
