/*
 * One planner type read from JSON: a store id, a title, and its items as a list of
 * PartyPlannerItemList entries.
 */
package com.galnevel.shoreview.Pojo.Response.PartyPlanner

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PartyPlannerTypesList {

    @SerializedName("StoreId")
    @Expose
    lateinit var storeId:Integer

    @SerializedName("Title")
    @Expose
    lateinit var title:String

    @SerializedName("itemslist")
    @Expose
    lateinit var itemList:List<PartyPlannerItemList>

}
