/*
 * Sends the session envelope plus ToWhom, NumberOfContacts and Media to record a sent invitation,
 * with Gson writing each field under its SerializedName key. Every field is an Integer or a
 * String, so one whose setter was never called stays null and, under Gson's default settings, is
 * left out of the JSON.
 */
package com.galnevel.gemcity.Pojo.Request.Invite;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the call that records an invitation sent to friends (Reward/UserInviteInsert).
 */
public class UserInviteRequest {
    @Expose
    @SerializedName("AppId")
    private Integer appId;
    @Expose
    @SerializedName("SessionId")
    private String sessionId;
    @Expose
    @SerializedName("StoreId")
    private Integer storeId;
    @Expose
    @SerializedName("UserId")
    private Integer userId;
    @Expose
    @SerializedName("ToWhom")
    private String toWhom;
    /**
     * The count is kept as a String, so it goes out as a JSON string such as "3" rather than as
     * the number 3.
     */
    @Expose
    @SerializedName("NumberOfContacts")
    private String numberOfContacts;
    @Expose
    @SerializedName("Media")
    private String media;

    public void setAppId(Integer appId) {
        this.appId = appId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setStoreId(Integer storeId) {
        this.storeId = storeId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setToWhom(String toWhom) {
        this.toWhom = toWhom;
    }

    public void setNumberOfContacts(String numberOfContacts) {
        this.numberOfContacts = numberOfContacts;
    }

    public void setMedia(String media) {
        this.media = media;
    }
}
