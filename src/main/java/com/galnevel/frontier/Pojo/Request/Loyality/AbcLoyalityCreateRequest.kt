/*
 * Gson request body with contact and address fields plus the common app, store, user, session and
 * device fields. @SerializedName sets each JSON key, and @Expose marks the field for a Gson that
 * serializes only exposed fields. Each field has a non-null default of 0, false or an empty
 * string, so a field left unset is still sent with that default value.
 */
package com.galnevel.frontier.Pojo.Request.Loyality

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AbcLoyalityCreateRequest {

    @Expose
    @SerializedName("AppId")
    var appId: Int = 0
    /**
     * Sent as a JSON boolean and stays false unless the caller sets it.
     */
    @Expose
    @SerializedName("IsGenerateLoyaltyCardNumber")
    var isGenerateLoyaltyCardNumber: Boolean = false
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
    @SerializedName("FirstName")
    var firstName: String = ""
    @Expose
    @SerializedName("LastName")
    var lastName: String = ""
    @Expose
    @SerializedName("PhoneNo")
    var phoneNo: String = ""
    @Expose
    @SerializedName("Address1")
    var address1: String = ""
    @Expose
    @SerializedName("City")
    var city: String = ""
    @Expose
    @SerializedName("State")
    var state: String = ""
    @Expose
    @SerializedName("Zip")
    var zip: String = ""
    @Expose
    @SerializedName("Address2")
    var address2: String = ""
    @Expose
    @SerializedName("Country")
    var country: String = ""
    @Expose
    @SerializedName("CustomerId")
    var customerId: String = ""
}
