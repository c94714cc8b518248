/*
 * Holds the party planner request body that Gson writes to JSON: drinker counts for three tiers, a
 * time value and an id list, all starting empty or zero.
 */
package com.galnevel.cumming.Pojo.Request.PartyPlanner

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PartyPannerReq {

    @SerializedName("LightDrinkers")
    @Expose
    var lightDrinkers: Int = 0
    @SerializedName("AverageDrinkers")
    @Expose
    var averageDrinkers: Int = 0
    @SerializedName("HighDrinkers")
    @Expose
   var highDrinkers: Int = 0
    @SerializedName("Time")
    @Expose
    var time: Int = 0
   /**
    * Id has no annotations, so a Gson built to exclude fields without Expose leaves it out;
    * otherwise it is written under the name Id.
    */
   var Id : ArrayList<Int> = ArrayList()
}
