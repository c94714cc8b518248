/*
 * Points balance wrapper that holds the Points array as a list.
 */
package com.galnevel.frontier.Pojo.Response.Loyality

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PointsBalance {
    @SerializedName("Points")
    @Expose
    lateinit var points: List<PointsList>
}
