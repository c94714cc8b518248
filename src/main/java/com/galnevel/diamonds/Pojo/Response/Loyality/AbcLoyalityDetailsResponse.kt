/*
 * Loyalty details response with rewards HTML, error and success messages, nested account data,
 * barcode and level image strings and a card number, each filled by Gson from its matching JSON
 * key.
 */
package com.galnevel.diamonds.Pojo.Response.Loyality

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AbcLoyalityDetailsResponse {

    @SerializedName("ABCRewardsDetailHtml")
    @Expose
    lateinit var ABCRewardsDetailHtml: String
    @SerializedName("ErrorMessage")
    @Expose
    lateinit var errorMessage: String
    /**
     * Holds the nested program level and points balance; see LoyaltyCard.
     */
    @SerializedName("LoyaltyAccount")
    @Expose
    lateinit var loyaltyAccount: LoyaltyCard
    @SerializedName("LoyaltyCardBarcodeImage")
    @Expose
    lateinit var LoyaltyCardBarcodeImage: String
    @SerializedName("LoyaltyCardLevelImage")
    @Expose
    lateinit var LoyaltyCardLevelImage: String
    @SerializedName("LoyaltyCardNumber")
    @Expose
    lateinit var loyaltyCardNumber: String
    @SerializedName("SuccessMessage")
    @Expose
    lateinit var successMessage: String

}
