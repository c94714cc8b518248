/*
 * Gson request body holding high, average and light drinker counts, a time and an id list; all
 * numbers start at zero.
 */
package com.galnevel.frontier.Pojo.Request.PartyPlanner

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
    var Id: ArrayList<Int> = ArrayList()
    @SerializedName("Time")
    @Expose
    var time=0

}
