/*
 * Gson model of a loyalty lookup reply with a customer id, a card number and success or error
 * messages; each is a lateinit string that throws if read while absent.
 */
package com.galnevel.frontier.Pojo.Response.Loyality

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AbcLoyalityFindResponse {

    @SerializedName("ErrorMessage")
    @Expose
    lateinit var errorMessage: String
    @SerializedName("CustomerId")
    @Expose
    lateinit var customerId: String
    @SerializedName("LoyaltyCardNumber")
    @Expose
    lateinit var loyaltyCardNumber: String
    @SerializedName("SuccessMessage")
    @Expose
    lateinit var successMessage: String
}
