/*
 * Gson response for loyalty details: a card number, image and HTML strings, a nested LoyaltyCard
 * account, and success and error messages. Every field is lateinit, so reading one whose key was
 * missing from the JSON throws.
 */
package com.galnevel.rumson.Pojo.Response.Loyality

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AbcLoyalityDetailsResponse {

    @SerializedName("LoyaltyCardNumber")
    @Expose
    lateinit var loyaltyCardNumber: String

    @SerializedName("LoyaltyCardBarcodeImage")
    @Expose
    lateinit var LoyaltyCardBarcodeImage: String

    @SerializedName("LoyaltyCardLevelImage")
    @Expose
    lateinit var LoyaltyCardLevelImage: String

    @SerializedName("ABCRewardsDetailHtml")
    @Expose
    lateinit var ABCRewardsDetailHtml: String

    @SerializedName("LoyaltyAccount")
    @Expose
    lateinit var loyaltyAccount: LoyaltyCard

    @SerializedName("SuccessMessage")
    @Expose
    lateinit var successMessage: String

    @SerializedName("ErrorMessage")
    @Expose
    lateinit var errorMessage: String

}
