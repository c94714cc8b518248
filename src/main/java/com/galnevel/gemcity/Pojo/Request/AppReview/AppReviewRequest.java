/*
 * Write-only request body for one order: setters fill it and Gson writes the fields under their
 * @SerializedName keys.
 */
package com.galnevel.gemcity.Pojo.Request.AppReview;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the app review call (Cart/UpdateAppReview) sent after an order.
 */
public class AppReviewRequest {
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
     * IsAppReviewed is sent as a String rather than a boolean, and OrderId as a String unlike the
     * Integer ids above; the setters pass the values through unchecked.
     */
    @Expose
    @SerializedName("IsAppReviewed")
    private String isAppReviewed;
    @Expose
    @SerializedName("OrderId")
    private String orderId;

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

    public void setIsAppReviewed(String isAppReviewed) {
        this.isAppReviewed = isAppReviewed;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
