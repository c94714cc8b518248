/*
 * Asks for one page of the user's orders by sending the session envelope plus PageNumber and
 * PageSize, which Gson writes under their SerializedName keys.
 */
package com.galnevel.gemcity.Pojo.Request.Orders;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the order list call (Order/OrderGetList), one page at a time.
 */
public class OrdersRequest {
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
     * Both paging fields are Integers, so under Gson's default settings a caller that sets neither
     * sends no paging keys at all, and one that sets only PageNumber sends that key alone.
     */
    @Expose
    @SerializedName("PageNumber")
    private Integer pageNumber;
    @Expose
    @SerializedName("PageSize")
    private Integer pageSize;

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

    public void setPageNumber(Integer pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }
}
