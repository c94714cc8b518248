/*
 * Holds the reply to toggling a favourite: which product it concerns and its new status.
 */
package com.galnevel.gemcity.Pojo.Response.Favorite;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the favourite update call (Product/FavoriteProductUpdate): the product and whether it is
 * now a favourite.
 */
public class FavoriteProductUpdateResponse {
    /**
     * Public because the Kotlin party planner reads it as a field (response.pId).
     */
    @Expose
    @SerializedName("PId")
    public Integer pId;
    /**
     * A primitive, so a reply without FavoriteStatus reads as not favourite.
     */
    @Expose
    @SerializedName("FavoriteStatus")
    private boolean favoriteStatus;

    /**
     * Returns the same public pId field that Kotlin code reads directly.
     */
    public Integer getpId() {
        return pId;
    }

    public boolean getFavoriteStatus() {
        return favoriteStatus;
    }
}
