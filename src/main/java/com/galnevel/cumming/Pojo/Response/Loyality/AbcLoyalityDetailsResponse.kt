/*
 * Holds the loyalty details reply that Gson parses: an HTML text, barcode and level images, the
 * card number, the nested account data and success or error messages.
 */
package com.galnevel.cumming.Pojo.Response.Loyality

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AbcLoyalityDetailsResponse {
    @SerializedName("ABCRewardsDetailHtml")
    @Expose
    lateinit var ABCRewardsDetailHtml: String

    @SerializedName("LoyaltyCardBarcodeImage")
    @Expose
    lateinit var LoyaltyCardBarcodeImage: String

    @SerializedName("ErrorMessage")
    @Expose
    lateinit var errorMessage: String

    /**
     * The nested account object, parsed into LoyaltyCard.
     */
    @SerializedName("LoyaltyAccount")
    @Expose
    lateinit var loyaltyAccount: LoyaltyCard

    @SerializedName("LoyaltyCardLevelImage")
    @Expose
    lateinit var LoyaltyCardLevelImage: String

    @SerializedName("LoyaltyCardNumber")
    @Expose
    lateinit var loyaltyCardNumber: String

    /**
     * Every field is lateinit, so a key missing from the JSON leaves it unset and reading it
     * throws; Gson sets fields by reflection, so a JSON null can also slip into these non-null
     * types.
     */
    @SerializedName("SuccessMessage")
    @Expose
    lateinit var successMessage: String
}
