/*
 * Gson request body that pairs LoyaltyCardNumber with the common app, store, user, session and
 * device fields. Any field left unset is serialized as 0 or an empty string, not omitted.
 */
package com.galnevel.frontier.Pojo.Request.Loyality

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AbcLoyalityDetailRequest {

    @Expose
    @SerializedName("AppId")
    var appId: Int = 0
    @Expose
    @SerializedName("StoreId")
    var storeId: Int = 0
    @Expose
    @SerializedName("UserId")
    var userId: Long = 0
    @Expose
    @SerializedName("SessionId")
    var sessionId: String = ""
    @Expose
    @SerializedName("DeviceId")
    var deviceId: String = ""
    @Expose
    @SerializedName("DeviceType")
    var deviceType: String = ""
    @Expose
    @SerializedName("LoyaltyCardNumber")
    var loyaltyCardNumber: String = ""
}
