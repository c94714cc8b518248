/*
 * One item inside a party planner type, with its category, id, name and priority read from JSON.
 * It implements java.io.Serializable, so the whole object can be written with Java serialization.
 */
package com.galnevel.shoreview.Pojo.Response.PartyPlanner

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PartyPlannerItemList : Serializable {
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

        var isSelected:Int = 0
}
