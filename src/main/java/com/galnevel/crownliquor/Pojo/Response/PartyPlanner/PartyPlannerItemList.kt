/*
 * One party planner item as parsed by Gson, which implements Serializable so instances can be
 * written with Java serialization.
 */
package com.galnevel.crownliquor.Pojo.Response.PartyPlanner

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class PartyPlannerItemList : Serializable {
    @SerializedName("itemid")
    @Expose
    lateinit var itemid: Integer
    @SerializedName("itemname")
    @Expose
    lateinit var itemname: String
    @SerializedName("CatId")
    @Expose
    lateinit var catId: String
    @SerializedName("PriorityNo")
    @Expose
    lateinit var priorityNo: Integer
    /**
     * This field has no annotations, so it keeps 0 after parsing unless the JSON has an isSelected
     * key.
     */
    var isSelected: Int = 0
}
