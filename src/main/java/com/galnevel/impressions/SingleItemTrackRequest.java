/*
 * The request body that LibraryAPICallSingleton.makeEventTracking passes to trackEvent, which Gson
 * serializes under the keys in @SerializedName. It identifies the app, store, user, device type
 * and app version. It names the page, section and control involved and the event's type and name,
 * and can carry a nested Content with items. Callers fill it only through setters, and this class
 * enforces no required field.
 */
package com.galnevel.impressions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SingleItemTrackRequest {

    /**
     * Boxed, so an unset app ID stays null and is left out of default Gson output.
     */
    @SerializedName("AppId")
    @Expose
    private Integer appId;

    @SerializedName("StoreId")
    @Expose
    private Integer storeId;


    /**
     * A primitive long, so an unset user ID is written as 0, unlike the boxed appId and storeId.
     */
    @SerializedName("UserId")
    @Expose
    private long UserId;

    @SerializedName("DeviceType")
    @Expose
    private String DeviceType;

    @SerializedName("PageName")
    @Expose
    private String PageName;

    /**
     * The field and accessors say ControllerName, but the JSON key is ControlName; ControlType is
     * a separate key.
     */
    @SerializedName("ControlName")
    @Expose
    private String ControllerName;

    @SerializedName("EventType")
    @Expose
    private String EventType;

    @SerializedName("AppVersion")
    @Expose
    private String AppVersion;

    public String getAppVersion() {
        return AppVersion;
    }

    public void setAppVersion(String appVersion) {
        AppVersion = appVersion;
    }

    public long getUserId() {
        return UserId;
    }

    public void setUserId(long userId) {
        UserId = userId;
    }

    /**
     * Declared after some accessors; Gson reads fields whatever their position, so the order does
     * not change the keys sent.
     */
    @SerializedName("EventName")
    @Expose
    private String EventName;

    @SerializedName("Section")
    @Expose
    private String Section;


    @SerializedName("ControlType")
    @Expose
    private String ControlType;

    /**
     * Holds the nested Content object; when it is left null, default Gson omits the Content key
     * entirely.
     */
    @SerializedName("Content")
    @Expose
    private Content content;

    public String getSection() {
        return Section;
    }

    public String getControlType() {
        return ControlType;
    }

    public void setControlType(String controlType) {
        ControlType = controlType;
    }

    public void setSection(String section) {
        Section = section;
    }


    public Integer getStoreId() {
        return storeId;
    }

    public void setStoreId(Integer storeId) {
        this.storeId = storeId;
    }


    public Integer getAppId() {
        return appId;
    }

    public void setAppId(Integer appId) {
        this.appId = appId;
    }

    public String getPageName() {
        return PageName;
    }

    public void setPageName(String pageName) {
        PageName = pageName;
    }

    /**
     * Returns the value sent under the ControlName key.
     */
    public String getControllerName() {
        return ControllerName;
    }

    public void setControllerName(String controllerName) {
        ControllerName = controllerName;
    }

    public String getEventType() {
        return EventType;
    }

    public void setEventType(String eventType) {
        EventType = eventType;
    }

    public String getEventName() {
        return EventName;
    }

    public void setEventName(String eventName) {
        EventName = eventName;
    }

    public String getDeviceType() {
        return DeviceType;
    }

    public void setDeviceType(String deviceType) {
        DeviceType = deviceType;
    }

    public Content getContent() {
        return content;
    }

    public void setContent(Content content) {
        this.content = content;
    }

}
