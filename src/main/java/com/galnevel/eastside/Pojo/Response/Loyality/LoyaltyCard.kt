/*
 * Nested loyalty account that joins the program level and the points balance, each read from its
 * own JSON sub-object.
 */
package com.galnevel.eastside.Pojo.Response.Loyality

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LoyaltyCard {
    @SerializedName("LoyaltyProgramLevel")
    @Expose
    lateinit var loyaltyProgramLevel: LoyaltyProgramLevel
    @SerializedName("PointsBalance")
    @Expose
    lateinit var pointsBalance: PointsBalance

}
