/*
 * Gson request body that pairs the shared app, store, user, session and device fields with a
 * LoyaltyCardNumber; any text left unset is sent as an empty string.
 */
package com.galnevel.shoreview.Pojo.Request.Loyality

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AbcLoyalityDetailRequest {

    @SerializedName("AppId")
    @Expose
    var appId = 0

    @SerializedName("StoreId")
    @Expose
    var storeId = 0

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
