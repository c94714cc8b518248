/*
 * Gson request body for a loyalty lookup that carries an email and a phone number alongside the
 * app, store, user, session and device identifiers. Every field starts at zero or an empty string.
 */
package com.galnevel.rumson.Pojo.Request.Loyality

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AbcLoyalityFindRequest {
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
    @SerializedName("EmailId")
    var emailId: String = ""
    @Expose
    @SerializedName("PhoneNo")
    var phoneNo: String = ""

    constructor() {}

}
