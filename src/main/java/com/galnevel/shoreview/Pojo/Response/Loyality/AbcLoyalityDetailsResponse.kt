/*
 * Holds a loyalty details reply parsed by Gson: an HTML text, error and success messages, a card
 * number, two image strings and a nested LoyaltyCard. Gson sets the lateinit fields by reflection,
 * so a key missing from the JSON leaves its field unset, and reading that field in Kotlin throws.
 */
package com.galnevel.shoreview.Pojo.Response.Loyality

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AbcLoyalityDetailsResponse {

    @SerializedName("ABCRewardsDetailHtml")
    @Expose
     lateinit var ABCRewardsDetailHtml:String

    @SerializedName("ErrorMessage")
    @Expose
     lateinit var errorMessage:String

    @SerializedName("LoyaltyCardNumber")
    @Expose
    lateinit var loyaltyCardNumber:String

    @SerializedName("SuccessMessage")
    @Expose
     lateinit var successMessage:String

    @SerializedName("LoyaltyAccount")
    @Expose
     lateinit var loyaltyAccount: LoyaltyCard

    @SerializedName("LoyaltyCardLevelImage")
    @Expose
     lateinit var LoyaltyCardLevelImage :String

    @SerializedName("LoyaltyCardBarcodeImage")
    @Expose
     lateinit var LoyaltyCardBarcodeImage :String
}
