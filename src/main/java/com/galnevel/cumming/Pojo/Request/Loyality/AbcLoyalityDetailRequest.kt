package com.galnevel.cumming.Pojo.Request.Loyality

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson request body that carries the same app, store, user, session and device fields as the
 * create request, plus a LoyaltyCardNumber. Unset fields are sent with their empty or zero
 * defaults.
 */
class AbcLoyalityDetailRequest {
    @SerializedName("AppId")
    @Expose
    var appId: Int=0

    @SerializedName("StoreId")
    @Expose
    var storeId: Int=0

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
