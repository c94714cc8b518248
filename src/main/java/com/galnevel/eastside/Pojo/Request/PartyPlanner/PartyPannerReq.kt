/*
 * Gson request body for the party planner: three drinker counts and a time, each 0 until set, plus
 * a list of integer ids.
 */
package com.galnevel.eastside.Pojo.Request.PartyPlanner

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

    var Id: ArrayList<Int> = ArrayList()
}
