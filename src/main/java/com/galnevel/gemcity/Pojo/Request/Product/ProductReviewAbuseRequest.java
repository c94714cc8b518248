/*
 * Reports one review by sending the product's PID and UPC, the ReviewID and a free-text
 * AbuseDescription together with the session envelope, all written by Gson under their
 * SerializedName keys.
 */
package com.galnevel.gemcity.Pojo.Request.Product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the review abuse report call (Product/ProductAbuseReport).
 */
public class ProductReviewAbuseRequest {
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
    @SerializedName("PID")
    private Integer pID;
    /**
     * The UPC is kept as a String, so a code with leading zeros is sent unchanged rather than as a
     * shortened number.
     */
    @Expose
    @SerializedName("UPC")
    private String uPC;
    @Expose
    @SerializedName("ReviewID")
    private String reviewID;
    /**
     * The description is stored exactly as given; no length or content check happens here.
     */
    @Expose
    @SerializedName("AbuseDescription")
    private String abuseDescription;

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

    public void setPID(Integer pID) {
        this.pID = pID;
    }

    public void setUPC(String uPC) {
        this.uPC = uPC;
    }

    public void setReviewID(String reviewID) {
        this.reviewID = reviewID;
    }

    public void setAbuseDescription(String abuseDescription) {
        this.abuseDescription = abuseDescription;
    }
}
