/*
 * Request body carrying three drinker counts, a time value and integer ids; unset counts serialize
 * as 0.
 */
package com.galnevel.diamonds.Pojo.Request.PartyPlanner

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PartyPannerReq {

    @SerializedName("AverageDrinkers")
    @Expose
    var averageDrinkers: Int = 0
    @SerializedName("HighDrinkers")
    @Expose
    var highDrinkers: Int = 0
    @SerializedName("LightDrinkers")
    @Expose
    var lightDrinkers: Int = 0
    @SerializedName("Time")
    @Expose
    var time: Int = 0
    /**
     * No annotations, so Gson uses the field name Id.
     */
    var Id = ArrayList<Int> ()

}
