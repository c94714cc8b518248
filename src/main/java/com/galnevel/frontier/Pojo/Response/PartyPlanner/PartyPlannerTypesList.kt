/*
 * One party planner category from Gson: a Title, its StoreId and the JSON itemslist array mapped
 * to itemList.
 */
package com.galnevel.frontier.Pojo.Response.PartyPlanner

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PartyPlannerTypesList {

    @SerializedName("itemslist")
    @Expose
    lateinit var itemList: List<PartyPlannerItemList>
    @SerializedName("StoreId")
    @Expose
    lateinit var storeId: Integer
    @SerializedName("Title")
    @Expose
    lateinit var title:String

}
