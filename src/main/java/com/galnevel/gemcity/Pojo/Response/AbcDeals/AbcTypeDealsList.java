/*
 * Holds one group's id, name and priority as Gson reads them. Nothing here sorts the groups, and a
 * missing Priority reads as 0 because the field is a primitive int.
 */
package com.galnevel.gemcity.Pojo.Response.AbcDeals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One ABC deal group; the groups are shown in Priority order.
 */
public class AbcTypeDealsList {
    @Expose
    @SerializedName("GroupId")
    private Integer groupId;
    @Expose
    @SerializedName("GroupName")
    private String groupName;
    @Expose
    @SerializedName("Priority")
    private int priority;

    public Integer getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public int getPriority() {
        return priority;
    }
}
