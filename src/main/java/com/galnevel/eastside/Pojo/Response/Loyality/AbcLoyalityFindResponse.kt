/*
 * Gson model of a loyalty lookup reply with customer id, card number and success or error
 * messages; any key missing from the JSON leaves its field throwing on read.
 */
package com.galnevel.eastside.Pojo.Response.Loyality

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
