/*
 * Gson request body for finding a loyalty record from contact details. It adds email and phone to
 * the shared app, store, user, session and device fields.
 */
package com.galnevel.crownliquor.Pojo.Request.Loyality

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AbcLoyalityFindRequest {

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

    /**
     * Both contact fields start as "" and are always serialised, even when only one is set.
     */
    @SerializedName("EmailId")
    @Expose
    var emailId: String = ""

    @SerializedName("PhoneNo")
    @Expose
    var phoneNo: String = ""


}
