/*
 * Gson model of the loyalty details reply: an HTML rewards text, the card number, the barcode and
 * level images, a nested LoyaltyAccount object, and success or error messages.
 */
package com.galnevel.frontier.Pojo.Response.Loyality

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AbcLoyalityDetailsResponse {

    @SerializedName("ABCRewardsDetailHtml")
    @Expose
    lateinit var ABCRewardsDetailHtml: String
    /**
     * Gson fills lateinit fields by reflection, so a key that is missing or null leaves its field
     * unset, and reading it then throws UninitializedPropertyAccessException.
     */
    @SerializedName("ErrorMessage")
    @Expose
    lateinit var errorMessage: String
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
