/*
 * Response model for a loyalty lookup, holding a customer id, a card number and success or error
 * message strings.
 */
package com.galnevel.crownliquor.Pojo.Response.Loyality

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AbcLoyalityFindResponse {

    @SerializedName("CustomerId")
    @Expose
    lateinit var customerId: String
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
