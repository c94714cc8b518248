/*
 * Describes one party planner item parsed by Gson: its id, name, priority and category id, plus a
 * selection value kept on the client.
 */
package com.galnevel.cumming.Pojo.Response.PartyPlanner

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Serializable lets instances go through Java serialization as a whole.
 */
class PartyPlannerItemList : Serializable {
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

    /**
     * Unannotated and starting at 0, so it stays 0 after parsing unless the JSON carries an
     * isSelected key that Gson is allowed to read.
     */
    var isSelected : Int = 0

}
