/*
 * Gson fills both fields from the JSON keys named in @SerializedName; the class is read-only, with
 * getters and no setters.
 */
package com.galnevel.gemcity.Pojo.Ads;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the ad status call (Notification/GetAdStatus).
 */
public class AdsStatusResponse {
    /**
     * A missing IsShowAd stays false, the primitive default.
     */
    @Expose
    @SerializedName("IsShowAd")
    private boolean isShowAd;
    @Expose
    @SerializedName("AdsInfoHtml")
    private String adsInfoHtml;

    public boolean getIsShowAd() {
        return isShowAd;
    }

    public String getAdsInfoHtml() {
        return adsInfoHtml;
    }
}
