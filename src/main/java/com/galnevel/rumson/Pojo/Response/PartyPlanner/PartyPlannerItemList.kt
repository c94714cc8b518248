/*
 * Gson item that sits inside PartyPlannerTypesList; it is Serializable, so it can pass through
 * Java serialization.
 */
package com.galnevel.rumson.Pojo.Response.PartyPlanner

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
    var isSelected: Int = 0
}
