/*
 * Gson request body that carries EmailId and PhoneNo with the common app, store, user, session and
 * device fields. Unlike the detail request, it has no card number, and any field left unset is
 * serialized as 0 or an empty string.
 */
package com.galnevel.frontier.Pojo.Request.Loyality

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
}
