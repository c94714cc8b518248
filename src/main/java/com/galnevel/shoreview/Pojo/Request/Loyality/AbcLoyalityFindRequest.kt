/*
 * Gson request body that sends the shared app, store, user, session and device fields plus an
 * email address and a phone number under their @SerializedName keys.
 */
package com.galnevel.shoreview.Pojo.Request.Loyality

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AbcLoyalityFindRequest{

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

    /**
     * The email and the phone number default to empty strings, so they are serialized even when
     * unset.
     */
    @SerializedName("EmailId")
    @Expose
    var emailId: String = ""

    @SerializedName("PhoneNo")
    @Expose
    var phoneNo: String = ""
}
