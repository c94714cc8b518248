/*
 * Carries the reply to a loyalty lookup as parsed by Gson: error and success messages, the
 * customer id and the card number, all read as strings.
 */
package com.galnevel.shoreview.Pojo.Response.Loyality

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AbcLoyalityFindResponse {
    @SerializedName("ErrorMessage")
    @Expose
     lateinit var errorMessage:String

    @SerializedName("SuccessMessage")
    @Expose
     lateinit var successMessage:String

    @SerializedName("CustomerId")
    @Expose
     lateinit var customerId:String

    @SerializedName("LoyaltyCardNumber")
    @Expose
     lateinit var loyaltyCardNumber:String
}
