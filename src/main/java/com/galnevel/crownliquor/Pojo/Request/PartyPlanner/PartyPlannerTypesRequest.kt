/*
 * Request body carrying only the store id, sent under the JSON key StoreId.
 */
package com.galnevel.crownliquor.Pojo.Request.PartyPlanner

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PartyPlannerTypesRequest {
    @SerializedName("StoreId")
    @Expose
    lateinit var storeId: Integer
}
