/*
 * Holds the loyalty lookup reply from Gson: a customer id, a card number and success or error
 * messages, all as strings.
 */
package com.galnevel.cumming.Pojo.Response.Loyality

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AbcLoyalityFindResponse {
    /**
     * lateinit: if the reply lacks CustomerId, reading this throws.
     */
    @SerializedName("CustomerId")
    @Expose
    lateinit  var customerId: String

    @SerializedName("ErrorMessage")
    @Expose
    lateinit var errorMessage: String

    @SerializedName("LoyaltyCardNumber")
    @Expose
    lateinit var loyaltyCardNumber: String

    @SerializedName("SuccessMessage")
    @Expose
    lateinit var successMessage: String
}
