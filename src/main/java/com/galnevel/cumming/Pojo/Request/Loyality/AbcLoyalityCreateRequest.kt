/*
 * Gson request body for creating a loyalty record, where each property is written under the JSON
 * key in its @SerializedName. @Expose marks every field for Gson setups that exclude unannotated
 * fields. Strings default to "" and numbers to 0 or false, so fields left unset are still sent
 * with those values rather than omitted.
 */
package com.galnevel.cumming.Pojo.Request.Loyality

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AbcLoyalityCreateRequest {
    @SerializedName("AppId")
    @Expose
    var appId: Int=0

    @SerializedName("IsGenerateLoyaltyCardNumber")
    @Expose
    var isGenerateLoyaltyCardNumber: Boolean=false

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

    @SerializedName("EmailId")
    @Expose
    var emailId: String = ""

    @SerializedName("FirstName")
    @Expose
    var firstName: String = ""

    @SerializedName("LastName")
    @Expose
    var lastName: String = ""

    @SerializedName("PhoneNo")
    @Expose
    var phoneNo: String = ""

    @SerializedName("Address1")
    @Expose
    var address1: String = ""

    @SerializedName("City")
    @Expose
    var city: String = ""

    @SerializedName("State")
    @Expose
    var state: String = ""

    @SerializedName("Zip")
    @Expose
    var zip: String = ""

    @SerializedName("Address2")
    @Expose
    var address2: String = ""

    @SerializedName("Country")
    @Expose
    var country: String = ""

    @SerializedName("CustomerId")
    @Expose
    var customerId: String = ""
}
