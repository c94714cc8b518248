/*
 * Sends the session envelope, the device id and type, and a loyalty card number in one
 * Gson-serialized body for the loyalty card calls. Each setter only stores its value. A field
 * never set stays null and, under Gson's default settings, is left out of the JSON.
 */
package com.galnevel.gemcity.Pojo.Request.Loyality;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the loyalty card calls (Customer/LoyalityCardGetDetail, Customer/LoyalityCardUpdate).
 */
public class LoyalityRequest {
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
    @SerializedName("DeviceId")
    private String deviceId;
    @Expose
    @SerializedName("DeviceType")
    private String deviceType;
    /**
     * The card number is held as a String, so any leading zeros in it are kept exactly as entered.
     */
    @Expose
    @SerializedName("LoyaltyCardNumber")
    private String loyaltyCardNumber;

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

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setLoyaltyCardNumber(String loyaltyCardNumber) {
        this.loyaltyCardNumber = loyaltyCardNumber;
    }
}
