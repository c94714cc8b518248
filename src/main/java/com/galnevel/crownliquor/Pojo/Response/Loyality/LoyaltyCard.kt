/*
 * Nested loyalty account object that groups the points balance with the program level, each parsed
 * from its own JSON object.
 */
package com.galnevel.crownliquor.Pojo.Response.Loyality

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LoyaltyCard {
    @SerializedName("PointsBalance")
    @Expose
    lateinit var pointsBalance: PointsBalance
    @SerializedName("LoyaltyProgramLevel")
    @Expose
    lateinit var loyaltyProgramLevel: LoyaltyProgramLevel
}
