/*
 * Maps the loyalty lookup reply: card number, customer id, and success or error messages, all read
 * as strings; reading a field Gson left unset throws.
 */
package com.galnevel.gemcity.Pojo.Response.Loyality

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AbcLoyalityFindResponse {
    @SerializedName("LoyaltyCardNumber")
    @Expose
    lateinit var loyaltyCardNumber: String
    @SerializedName("ErrorMessage")
    @Expose
    lateinit var errorMessage: String
    @SerializedName("CustomerId")
    @Expose
    lateinit var customerId: String
    @SerializedName("SuccessMessage")
    @Expose
    lateinit var successMessage: String
}
