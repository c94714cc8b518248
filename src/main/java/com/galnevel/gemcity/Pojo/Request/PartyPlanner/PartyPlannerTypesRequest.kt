/*
 * Sends one store id under the key StoreId; reading it before it is assigned throws.
 */
package com.galnevel.gemcity.Pojo.Request.PartyPlanner

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PartyPlannerTypesRequest {
    @SerializedName("StoreId")
    @Expose
     lateinit var storeId: Integer

}
