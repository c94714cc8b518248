/*
 * Object nested under LoyaltyAccount in the details reply, grouping the program level and the
 * points balance.
 */
package com.galnevel.frontier.Pojo.Response.Loyality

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
