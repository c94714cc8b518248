/*
 * Gson fills the three texts from the annotated keys. The day id is kept as a String, not a
 * number, and both times are raw text that callers must parse or show as given.
 */
package com.galnevel.gemcity.Pojo.Response.StoreInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Opening hours of one weekday. The open time is the text "Closed" on days the store is shut.
 */
public class ListStoreTime {
    @Expose
    @SerializedName("DayID")
    private String dayID;
    @Expose
    @SerializedName("StoreOpenTime")
    private String storeOpenTime;
    @Expose
    @SerializedName("StoreCloseTime")
    private String storeCloseTime;

    public String getDayID() {
        return dayID;
    }

    public String getStoreOpenTime() {
        return storeOpenTime;
    }

    public String getStoreCloseTime() {
        return storeCloseTime;
    }
}
