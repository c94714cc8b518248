/*
 * Account object nested in the details response, grouping the program level and the points
 * balance.
 */
package com.galnevel.diamonds.Pojo.Response.Loyality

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
