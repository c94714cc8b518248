/*
 * Request body for the party planner: selected ids, a time value and counts of heavy, average and
 * light drinkers, all defaulting to empty or 0.
 */
package com.galnevel.gemcity.Pojo.Request.PartyPlanner

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PartyPannerReq {

    var Id: ArrayList<Int> = ArrayList<Int>()

    @SerializedName("Time")
    @Expose
    var time: Int = 0
    @SerializedName("HighDrinkers")
    @Expose
    var highDrinkers: Int = 0
    @SerializedName("AverageDrinkers")
    @Expose
    var averageDrinkers: Int = 0
    @SerializedName("LightDrinkers")
    @Expose
    var lightDrinkers: Int = 0

}
