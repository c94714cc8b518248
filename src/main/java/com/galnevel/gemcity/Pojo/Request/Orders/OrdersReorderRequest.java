/*
 * Sends an OrderId with the session envelope for the reorder call; Gson writes each field under
 * its SerializedName key, and any field never set stays null.
 */
package com.galnevel.gemcity.Pojo.Request.Orders;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the reorder call (Cart/ReOrderCart).
 */
public class OrdersReorderRequest {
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
     * The key and the String type match OrdersCancleRequest's OrderId, so an id read for one call
     * can be passed to the other unchanged.
     */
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

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
