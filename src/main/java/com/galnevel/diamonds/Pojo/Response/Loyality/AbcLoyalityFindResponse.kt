/*
 * Lookup response mapping a customer id, a card number and error and success messages.
 */
package com.galnevel.diamonds.Pojo.Response.Loyality

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AbcLoyalityFindResponse {

    /**
     * Keys missing from the JSON leave these properties unset, and reading one then throws.
     */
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
