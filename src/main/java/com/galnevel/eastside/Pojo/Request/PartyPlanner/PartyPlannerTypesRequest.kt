/*
 * Request body that sends a single store id under the JSON key "StoreId".
 */
package com.galnevel.eastside.Pojo.Request.PartyPlanner

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PartyPlannerTypesRequest {

    @SerializedName("StoreId")
    @Expose
    lateinit var storeId: Integer


}
