/*
 * Holds the Points array of a balance, parsed into a list of PointsList.
 */
package com.galnevel.crownliquor.Pojo.Response.Loyality

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PointsBalance {
    @SerializedName("Points")
    @Expose
    lateinit var points: List<PointsList>
}
