/*
 * Request body for creating a loyalty record, built by setting properties and serialised with
 * Gson. Each property is sent under the JSON key given in its SerializedName rather than its
 * Kotlin name. String fields start as empty strings rather than null, so unset values are still
 * written as "" instead of being dropped the way Gson drops nulls by default. The flag asking for
 * a card number starts false.
 */
package com.galnevel.crownliquor.Pojo.Request.Loyality

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AbcLoyalityCreateRequest {

    @SerializedName("AppId")
    @Expose
    var appId: Int = 0

    @SerializedName("StoreId")
    @Expose
    var storeId: Int = 0

    /**
     * Holds a Long, while the app and store ids above are Int.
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

    @SerializedName("FirstName")
    @Expose
    var firstName: String = ""

    @SerializedName("LastName")
    @Expose
    var lastName: String = ""

    @SerializedName("EmailId")
    @Expose
    var emailId: String = ""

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

    @SerializedName("Address2")
    @Expose
    var address2: String = ""

    @SerializedName("Zip")
    @Expose
    var zip: String = ""


    /**
     * A string, unlike the numeric app, store and user ids.
     */
    @SerializedName("CustomerId")
    @Expose
    var customerId: String = ""

    @SerializedName("Country")
    @Expose
    var country: String = ""

    /**
     * Sent as false unless set, so card-number generation must be asked for explicitly.
     */
    @SerializedName("IsGenerateLoyaltyCardNumber")
    @Expose
    var isGenerateLoyaltyCardNumber: Boolean = false

}
