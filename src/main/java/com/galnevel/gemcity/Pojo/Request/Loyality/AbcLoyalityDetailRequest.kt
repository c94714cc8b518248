/*
 * Gson request body with app, store, user, session and device identifiers plus a LoyaltyCardNumber
 * string; no field is nullable, so unset keys carry 0 or empty text.
 */
package com.galnevel.gemcity.Pojo.Request.Loyality

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AbcLoyalityDetailRequest {
    @SerializedName("AppId")
    @Expose
    var appId: Int = 0

    @SerializedName("StoreId")
    @Expose
    var storeId: Int = 0

    @SerializedName("UserId")
    @Expose
    var userId: Long = 0

    @SerializedName("SessionId")
    @Expose
    var sessionId: String = ""

    @SerializedName("DeviceId")
    @Expose
    var deviceId: String = ""

    @SerializedName("DeviceType")
    @Expose
    var deviceType: String = ""

    @SerializedName("LoyaltyCardNumber")
    @Expose
    var loyaltyCardNumber: String = ""

}
