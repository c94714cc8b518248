/*
 * Maps the loyalty details reply: card number, barcode and level images, success and error
 * messages, HTML rewards text and a nested account object.
 */
package com.galnevel.gemcity.Pojo.Response.Loyality

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AbcLoyalityDetailsResponse {
    @SerializedName("LoyaltyCardBarcodeImage")
    @Expose
    lateinit var LoyaltyCardBarcodeImage: String

    @SerializedName("LoyaltyCardNumber")
    @Expose
    lateinit var loyaltyCardNumber: String

    @SerializedName("ErrorMessage")
    @Expose
    lateinit var errorMessage: String

    @SerializedName("SuccessMessage")
    @Expose
    lateinit var successMessage: String

    /**
     * Gson builds this from LoyaltyCard's annotated fields; if the key is missing or null, reading
     * it throws UninitializedPropertyAccessException.
     */
    @SerializedName("LoyaltyAccount")
    @Expose
    lateinit var loyaltyAccount: LoyaltyCard

    @SerializedName("LoyaltyCardLevelImage")
    @Expose
    lateinit var LoyaltyCardLevelImage: String

    @SerializedName("ABCRewardsDetailHtml")
    @Expose
    lateinit var ABCRewardsDetailHtml: String
}
