/*
 * One party planner type for a store: a title plus its list of items, read from the JSON key
 * itemslist.
 */
package com.galnevel.diamonds.Pojo.Response.PartyPlanner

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
    lateinit var title: String

}
