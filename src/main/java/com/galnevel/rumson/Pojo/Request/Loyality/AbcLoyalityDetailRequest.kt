/*
 * Gson request body for fetching loyalty details by card number, together with the app, store,
 * user, session and device identifiers, each under its SerializedName key.
 */
package com.galnevel.rumson.Pojo.Request.Loyality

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
    /**
     * Stays empty unless set.
     */
    @Expose
    @SerializedName("LoyaltyCardNumber")
    var loyaltyCardNumber: String = ""

}
