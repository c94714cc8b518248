/*
 * Groups the account's level and points balance, each built by Gson from a nested JSON object.
 */
package com.galnevel.cumming.Pojo.Response.Loyality

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LoyaltyCard {
    @SerializedName("LoyaltyProgramLevel")
    @Expose
    lateinit var loyaltyProgramLevel: LoyaltyProgramLevel

    /**
     * Unset if the JSON has no PointsBalance, so reading it then throws.
     */
    @SerializedName("PointsBalance")
    @Expose
    lateinit var pointsBalance: PointsBalance

}
