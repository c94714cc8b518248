/*
 * Asks for one page of top picks, filtered by a category id and an in-stock flag, together with
 * the session envelope; Gson writes the fields under their SerializedName keys.
 */
package com.galnevel.gemcity.Pojo.Request.ProductSearch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the top picks call (TopPicks/TopPicksList).
 */
public class TopPicksRequest {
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
     * CategoryId is a String here, as it is in LoginRequest, so it goes out as a JSON string.
     */
    @Expose
    @SerializedName("CategoryId")
    private String categoryId;
    @Expose
    @SerializedName("PageNumber")
    private Integer pageNumber;
    @Expose
    @SerializedName("PageSize")
    private Integer pageSize;
    /**
     * This is a primitive boolean, so IsStock is always sent, as false unless setIsStock(true) was
     * called.
     */
    @Expose
    @SerializedName("IsStock")
    private boolean isStock;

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

    /**
     * getCategoryId and getPageNumber are the only readers here, returning the stored values, or
     * null when never set, so a caller can read back which page and category it asked for.
     */
    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public Integer getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(Integer pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setIsStock(boolean isStock) {
        this.isStock = isStock;
    }
}
