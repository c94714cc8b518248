/*
 * One party planner type group, made of a title, a store id and the items listed under the JSON
 * key itemslist.
 */
package com.galnevel.crownliquor.Pojo.Response.PartyPlanner

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PartyPlannerTypesList {
    @SerializedName("Title")
    @Expose
    lateinit var title: String
    @SerializedName("StoreId")
    @Expose
    lateinit var storeId: Integer
    @SerializedName("itemslist")
    @Expose
    lateinit var itemList : List<PartyPlannerItemList>
}
