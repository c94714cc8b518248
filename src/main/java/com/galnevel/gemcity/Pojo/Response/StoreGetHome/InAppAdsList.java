/*
 * Gson fills all five fields from the annotated keys and nothing here changes them afterwards, so
 * an ad is read-only once parsed.
 */
package com.galnevel.gemcity.Pojo.Response.StoreGetHome;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

import java.io.Serializable;

/**
 * An in-app ad: its id for tracking, the image or GIF address, and its title and target (type and
 * content) that a tap opens. Serializable, since it is handed to the ad screen in an Intent.
 */
public class InAppAdsList extends RealmObject implements Serializable {
    /**
     * Boxed, so unboxing a missing AdId throws a NullPointerException.
     */
    @Expose
    @SerializedName("AdId")
    private Integer adId;
    @Expose
    @SerializedName("AdUrl")
    private String adUrl;
    @Expose
    @SerializedName("AdTitle")
    private String adTitle;
    /**
     * Null when the reply sends no target type; compare it with equals, not ==, since it is an
     * Integer.
     */
    @Expose
    @SerializedName("TargetTypeId")
    private Integer targetTypeId;
    @Expose
    @SerializedName("TargetContent")
    private String targetContent;

    public Integer getAdId() {
        return adId;
    }

    public String getAdUrl() {
        return adUrl;
    }

    public String getAdTitle() {
        return adTitle;
    }

    public Integer getTargetTypeId() {
        return targetTypeId;
    }

    public String getTargetContent() {
        return targetContent;
    }
}
