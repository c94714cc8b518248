/*
 * Gson body pairing the shared app, store, user and device identity fields with a
 * LoyaltyCardNumber key.
 */
package com.galnevel.eastside.Pojo.Request.Loyality

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AbcLoyalityDetailRequest{
    @Expose
    @SerializedName("AppId")
     var appId:Int=0
    @Expose
    @SerializedName("StoreId")
    var storeId:Int=0
    @Expose
    @SerializedName("UserId")
     var userId:Long=0

    @Expose
    @SerializedName("SessionId")
    var sessionId:String=""
    @Expose
    @SerializedName("DeviceId")
    var deviceId:String=""
    @Expose
    @SerializedName("DeviceType")
    var deviceType:String=""
    @Expose
    @SerializedName("LoyaltyCardNumber")
    var loyaltyCardNumber: String=""
}
