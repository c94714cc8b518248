/*
 * Gson model of a loyalty details reply: HTML text, two image strings, a card number, success and
 * error messages, and a nested account with level and points.
 */
package com.galnevel.eastside.Pojo.Response.Loyality

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AbcLoyalityDetailsResponse {

    /**
     * Every field is lateinit, so reading one whose key was missing from the JSON throws
     * UninitializedPropertyAccessException.
     */
    @SerializedName("ABCRewardsDetailHtml")
    @Expose
    lateinit var ABCRewardsDetailHtml: String
    @SerializedName("LoyaltyCardBarcodeImage")
    @Expose
    lateinit var LoyaltyCardBarcodeImage: String
    @SerializedName("LoyaltyCardLevelImage")
    @Expose
    lateinit var LoyaltyCardLevelImage: String
    @SerializedName("ErrorMessage")
    @Expose
    lateinit var errorMessage: String
    @SerializedName("LoyaltyAccount")
    @Expose
    lateinit var loyaltyAccount: LoyaltyCard
    @SerializedName("LoyaltyCardNumber")
    @Expose
    lateinit var loyaltyCardNumber: String
    @SerializedName("SuccessMessage")
    @Expose
    lateinit var successMessage: String

}
