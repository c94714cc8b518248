/*
 * Gson model of one party planner item: id, name, priority and category id from JSON, plus a local
 * selection value.
 */
package com.galnevel.eastside.Pojo.Response.PartyPlanner

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class PartyPlannerItemList : Serializable {

    /**
     * The boxed java.lang.Integer type is used because lateinit cannot hold a primitive Int.
     */
    @SerializedName("itemid")
    @Expose
    lateinit var itemid: Integer
    @SerializedName("itemname")
    @Expose
    lateinit var itemname: String
    @SerializedName("PriorityNo")
    @Expose
    lateinit var priorityNo: Integer
    @SerializedName("CatId")
    @Expose
    lateinit var catId: String


    private var isSelected: Int = 0

    fun isSelected(): Int {
        return isSelected
    }

    fun setSelected(value: Int) {
        isSelected = value
    }
}
