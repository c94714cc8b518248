/*
 * One party planner item with a category, an id, a name and a priority number, mapped from JSON.
 */
package com.galnevel.diamonds.Pojo.Response.PartyPlanner

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class PartyPlannerItemList:Serializable{

    @SerializedName("CatId")
    @Expose
    lateinit var catId: String
    @SerializedName("itemid")
    @Expose
    lateinit var itemid: Integer
    @SerializedName("itemname")
    @Expose
    lateinit var itemname: String
    @SerializedName("PriorityNo")
    @Expose
    lateinit var priorityNo: Integer
    /**
     * Not annotated, so Gson maps it under the name isSelected; it defaults to 0.
     */
    var isSelected: Int = 0

}
