/*
 * Holds loyalty card details: card number, points, barcode image and outcome messages. Both the
 * detail call and the update call use it.
 */
package com.galnevel.gemcity.Pojo.Response.Loyality;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the loyalty card calls (Customer/LoyalityCardGetDetail, Customer/LoyalityCardUpdate).
 */
public class LoyalityResponse {
    @Expose
    @SerializedName("LoyaltyCardNumber")
    private String loyaltyCardNumber;
    /**
     * Points arrive as a string, so any arithmetic needs parsing first, and a non-numeric value
     * would fail there.
     */
    @Expose
    @SerializedName("Points")
    private String points;
    /**
     * Kept as a string. Nothing here decodes it or checks its format.
     */
    @Expose
    @SerializedName("BarcodeImage")
    private String barcodeImage;
    @Expose
    @SerializedName("SuccessMessage")
    private String successMessage;
    @Expose
    @SerializedName("ErrorMessage")
    private String errorMessage;

    public String getLoyaltyCardNumber() {
        return loyaltyCardNumber;
    }

    public String getPoints() {
        return points;
    }

    public String getBarcodeImage() {
        return barcodeImage;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
