/*
 * Write-only request body carrying only the common app, session, store and user ids; Gson writes
 * them under the @SerializedName keys, and no getter reads them back.
 */
package com.galnevel.gemcity.Pojo.Request.Imhere;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the call that lists the orders ready for curbside pickup (Order/CurbsideOrderList).
 */
public class CurbsideReadyRequest {
    @Expose
    @SerializedName("AppId")
    private Integer appId;
    @Expose
    @SerializedName("SessionId")
    private String sessionId;
    @Expose
    @SerializedName("StoreId")
    private Integer storeId;
    /**
     * No order id is part of this body; the call is named by user and store alone.
     */
    @Expose
    @SerializedName("UserId")
    private Integer userId;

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
}
