/*
 * Gson request body for creating a loyalty record. Each property is written under its
 * @SerializedName key, and @Expose keeps it when the Gson instance excludes fields without that
 * annotation. Numbers default to 0 and text to an empty string, so unset values are still sent
 * rather than left out.
 */
package com.galnevel.shoreview.Pojo.Request.Loyality

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AbcLoyalityCreateRequest {
    @SerializedName("AppId")
    @Expose
    var appId = 0

    @SerializedName("StoreId")
    @Expose
    var storeId = 0

    /**
     * A Long rather than an Int, so user ids above 2147483647 still fit.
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

    /**
     * Serialized as a JSON boolean and false unless set.
     */
    @SerializedName("IsGenerateLoyaltyCardNumber")
    @Expose
    var isGenerateLoyaltyCardNumber = false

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
