/*
 * Uses InAppAdsList from the home reply as its element type, so both calls share one ad shape. A
 * missing AdsList key leaves the list null.
 */
package com.galnevel.gemcity.Pojo.Response.Ads;

import com.galnevel.gemcity.Pojo.Response.StoreGetHome.InAppAdsList;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the market ads call (Store/GetMarketAds).
 */
public class AdsResponse {
    @Expose
    @SerializedName("AdsList")
    private List<InAppAdsList> adsList;

    public List<InAppAdsList> getAdsList() {
        return adsList;
    }
}
