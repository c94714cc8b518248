/*
 * Nested part of a loyalty account that joins its level text and its points balance, each read
 * from its own JSON object.
 */
package com.galnevel.shoreview.Pojo.Response.Loyality

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LoyaltyCard {

    @SerializedName("LoyaltyProgramLevel")
    @Expose
     lateinit var loyaltyProgramLevel:LoyaltyProgramLevel

    @SerializedName("PointsBalance")
    @Expose
     lateinit var pointsBalance:PointsBalance
}
