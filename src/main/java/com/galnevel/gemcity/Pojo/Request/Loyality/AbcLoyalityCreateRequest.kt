/*
 * Gson request body holding app, store, user, session and device identifiers plus the customer's
 * name, email, phone and address. Each property is written under its @SerializedName key, and
 * @Expose keeps it when Gson excludes unannotated fields. No field is nullable, so unset values go
 * out as 0, false or empty text.
 */
package com.galnevel.gemcity.Pojo.Request.Loyality

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AbcLoyalityCreateRequest {
    @SerializedName("AppId")

    @Expose
    var appId: Int = 0

    @SerializedName("IsGenerateLoyaltyCardNumber")
    @Expose
    var isGenerateLoyaltyCardNumber: Boolean = false

    @SerializedName("StoreId")
    @Expose
    var storeId: Int = 0

    /**
     * A Long, unlike the Int app and store ids, so larger user ids fit.
     */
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

    /**
     * Text here while UserId is numeric, so the two go out as different JSON types.
     */
    @SerializedName("CustomerId")
    @Expose
    var customerId: String = ""
}
