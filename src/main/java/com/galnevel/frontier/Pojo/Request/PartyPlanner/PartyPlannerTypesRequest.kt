/*
 * Gson request body whose single field, a boxed store id, must be set before use.
 */
package com.galnevel.frontier.Pojo.Request.PartyPlanner

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PartyPlannerTypesRequest {
    @SerializedName("StoreId")
    @Expose
    lateinit var storeId: Integer

}
