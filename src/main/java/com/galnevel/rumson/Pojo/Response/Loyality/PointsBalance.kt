/*
 * Holds the points list parsed from the JSON array under Points.
 */
package com.galnevel.rumson.Pojo.Response.Loyality

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PointsBalance {
    @SerializedName("Points")
    @Expose
    lateinit var points: List<PointsList>
}
