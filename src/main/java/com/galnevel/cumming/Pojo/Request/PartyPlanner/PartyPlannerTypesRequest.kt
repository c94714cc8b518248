/*
 * Carries the StoreId sent when asking for party planner types.
 */
package com.galnevel.cumming.Pojo.Request.PartyPlanner

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PartyPlannerTypesRequest {
    /**
     * lateinit: reading this before it is set throws.
     */
    @SerializedName("StoreId")
    @Expose
    lateinit var storeId: Integer
}
