/*
 * Gson response pairing a customer id with a loyalty card number, plus success and error messages.
 * Lateinit fields missing from the JSON throw when read.
 */
package com.galnevel.rumson.Pojo.Response.Loyality

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AbcLoyalityFindResponse {
    @SerializedName("CustomerId")
    @Expose
    lateinit var customerId: String

    @SerializedName("LoyaltyCardNumber")
    @Expose
    lateinit var loyaltyCardNumber: String

    @SerializedName("SuccessMessage")
    @Expose
    lateinit var successMessage: String

    @SerializedName("ErrorMessage")
    @Expose
    lateinit var errorMessage: String

}
