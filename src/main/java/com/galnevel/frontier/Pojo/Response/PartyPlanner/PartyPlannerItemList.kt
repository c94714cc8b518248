/*
 * One party planner item parsed by Gson, with category, id, name and priority, plus an unannotated
 * selection flag; the class implements Serializable.
 */
package com.galnevel.frontier.Pojo.Response.PartyPlanner

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PartyPlannerItemList :Serializable{

    @SerializedName("CatId")
    @Expose
    lateinit var catId: String

    var isSelected=0;

    @SerializedName("itemid")
    @Expose
    lateinit var itemid: Integer

    @SerializedName("itemname")
    @Expose
    lateinit var itemname: String
    @SerializedName("PriorityNo")
    @Expose
    lateinit var priorityNo: Integer
}
