/*
 * Groups party planner items under a title and store id, with the items read from the JSON array
 * itemslist.
 */
package com.galnevel.cumming.Pojo.Response.PartyPlanner

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PartyPlannerTypesList {
    /**
     * If itemslist is missing, this stays unset and reading it throws.
     */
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
