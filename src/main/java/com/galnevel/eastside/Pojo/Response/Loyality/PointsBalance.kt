/*
 * Holds the list of point entries found under the JSON key "Points".
 */
package com.galnevel.eastside.Pojo.Response.Loyality

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PointsBalance {

    @SerializedName("Points")
    @Expose
    lateinit var points: List<PointsList>

}
