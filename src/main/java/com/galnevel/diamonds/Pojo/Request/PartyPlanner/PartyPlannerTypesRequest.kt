/*
 * Request body holding a single StoreId, which must be assigned before Kotlin code reads it.
 */
package com.galnevel.diamonds.Pojo.Request.PartyPlanner

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PartyPlannerTypesRequest {

    @SerializedName("StoreId")
    @Expose
    lateinit var storeId: Integer

}
