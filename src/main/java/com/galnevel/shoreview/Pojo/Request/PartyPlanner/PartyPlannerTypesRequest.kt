/*
 * Wraps the single store id that Gson sends under the StoreId key.
 */
package com.galnevel.shoreview.Pojo.Request.PartyPlanner

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PartyPlannerTypesRequest{
    @SerializedName("StoreId")
    @Expose
    lateinit var storeId:Integer
}
