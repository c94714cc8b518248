/*
 * Write-only request body: callers set the fields and Gson writes them as JSON keys named by
 * @SerializedName; there are no getters to read them back.
 */
package com.galnevel.gemcity.Pojo.Request.Ads;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the market ads call (Store/GetMarketAds): which pop-up, category and type the ads are
 * for.
 */
public class AddsRequest {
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
     * PopupType, CategoryId and TypeId are plain Integers with no range check here; any of them
     * left unset is null and, with Gson's defaults, is not sent at all.
     */
    @Expose
    @SerializedName("PopupType")
    private Integer popupType;
    @Expose
    @SerializedName("CategoryId")
    private Integer categoryId;
    @Expose
    @SerializedName("TypeId")
    private Integer typeId;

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

    public void setPopupType(Integer popupType) {
        this.popupType = popupType;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public void setTypeId(Integer typeId) {
        this.typeId = typeId;
    }
}
