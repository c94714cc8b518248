/*
 * Points balance, holding the JSON array Points as a list of PointsList entries.
 */
package com.galnevel.gemcity.Pojo.Response.Loyality

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PointsBalance {
    @SerializedName("Points")
    @Expose
    lateinit var points : List<PointsList>
}
