/*
 * Nested account object joining a PointsBalance with a LoyaltyProgramLevel; reading either before
 * Gson sets it throws.
 */
package com.galnevel.rumson.Pojo.Response.Loyality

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
