/*
 * One party-planner item with name, nullable item id, priority and category id; Serializable, so
 * Java serialization can write the whole object.
 */
package com.galnevel.gemcity.Pojo.Response.PartyPlanner

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PartyPlannerItemList : Serializable{
    @SerializedName("itemname")
    @Expose
    lateinit var itemname: String
    @SerializedName("itemid")
    @Expose
    var itemid: Int? = null
    @SerializedName("PriorityNo")
    @Expose
    lateinit var priorityNo: Integer
    @SerializedName("CatId")
    @Expose
    lateinit var catId: String

    /**
     * Has no JSON annotation; it starts at 0 and is kept as an Int flag, not a Boolean.
     */
    var isSelected=0
}
