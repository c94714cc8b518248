/*
 * Names which notification was opened, alongside the session envelope, in a body Gson writes under
 * the SerializedName keys. Every field is a wrapper type or a String, so any field left unset is
 * null and is dropped from the JSON under Gson's default settings.
 */
package com.galnevel.gemcity.Pojo.Request.Notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the call that records a push notification being opened
 * (Notification/PushNotificationPromotionStates).
 */
public class NotificationTrackRequest {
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
    /**
     * This is an Integer id, so it goes out as a JSON number, or is absent when never set.
     */
    @Expose
    @SerializedName("NotificationId")
    private Integer notificationId;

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

    public void setNotificationId(Integer notificationId) {
        this.notificationId = notificationId;
    }
}
