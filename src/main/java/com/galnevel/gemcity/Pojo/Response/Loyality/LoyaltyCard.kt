/*
 * Account part of the loyalty details reply, linking the program level object and the points
 * balance object.
 */
package com.galnevel.gemcity.Pojo.Response.Loyality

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
