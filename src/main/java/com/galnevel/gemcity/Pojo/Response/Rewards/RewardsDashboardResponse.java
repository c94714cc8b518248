/*
 * Holds the store credit total as a boxed Integer, so a reply without TotalStoreCredit gives null
 * rather than 0. Check it before unboxing or showing it.
 */
package com.galnevel.gemcity.Pojo.Response.Rewards;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Reply of the rewards dashboard call. Serializable, since the rewards screen hands it to its tabs
 * in a Bundle.
 */
public class RewardsDashboardResponse implements Serializable {
    @Expose
    @SerializedName("TotalStoreCredit")
    private Integer totalStoreCredit;

    public Integer getTotalStoreCredit() {
        return totalStoreCredit;
    }
}
