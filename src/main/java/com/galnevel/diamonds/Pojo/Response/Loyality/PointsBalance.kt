/*
 * Holds the Points array, which Gson maps to a list of PointsList.
 */
package com.galnevel.diamonds.Pojo.Response.Loyality

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PointsBalance {

    @SerializedName("Points")
    @Expose
    lateinit var points: List<PointsList>

}
