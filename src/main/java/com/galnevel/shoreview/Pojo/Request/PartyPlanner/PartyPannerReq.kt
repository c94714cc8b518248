/*
 * Request body for Gson that carries the average, high and light drinker counts plus a time, all
 * as JSON integers that default to 0.
 */
package com.galnevel.shoreview.Pojo.Request.PartyPlanner

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PartyPannerReq {

    @SerializedName("AverageDrinkers")
    @Expose
     var averageDrinkers:Int =0

    @SerializedName("HighDrinkers")
    @Expose
     var highDrinkers:Int=0

    @SerializedName("LightDrinkers")
    @Expose
     var lightDrinkers:Int=0

    @SerializedName("Time")
    @Expose
     var time:Int =0

    var Id = arrayListOf<Int>()

}
