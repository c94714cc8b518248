/*
 * Gson response group holding a store id, a title and PartyPlannerItemList entries read from the
 * lowercase JSON key itemslist.
 */
package com.galnevel.rumson.Pojo.Response.PartyPlanner

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PartyPlannerTypesList {
    @SerializedName("StoreId")
    @Expose
    lateinit var storeId: Integer

    @SerializedName("Title")
    @Expose
    lateinit var title: String

    @SerializedName("itemslist")
    @Expose
    lateinit var itemList: List<PartyPlannerItemList>
}
