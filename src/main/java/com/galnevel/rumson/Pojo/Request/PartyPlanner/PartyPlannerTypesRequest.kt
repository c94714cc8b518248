/*
 * Request carrying one store id, which throws if read before it is assigned.
 */
package com.galnevel.rumson.Pojo.Request.PartyPlanner

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PartyPlannerTypesRequest {
    @SerializedName("StoreId")
    @Expose
    lateinit var storeId: Integer
}
