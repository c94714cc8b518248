/*
 * Gson model of a party planner group: a title and a store id, with its items read from the JSON
 * key "itemslist".
 */
package com.galnevel.eastside.Pojo.Response.PartyPlanner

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
