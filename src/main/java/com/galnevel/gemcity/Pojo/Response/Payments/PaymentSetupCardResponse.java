/*
 * Parses the card set-up reply: a hosted page URL, an error URL, a payment type id and an error
 * message.
 */
package com.galnevel.gemcity.Pojo.Response.Payments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the card set-up call.
 */
public class PaymentSetupCardResponse {
    @Expose
    @SerializedName("HostedUrl")
    private String hostedUrl;
    @Expose
    @SerializedName("ErrorUrl")
    private String errorUrl;
    /**
     * Primitive int, so an absent PaymentTypeId reads as 0 rather than null.
     */
    @Expose
    @SerializedName("PaymentTypeId")
    private int paymentTypeId;
    @Expose
    @SerializedName("ErrorMessage")
    private String errorMessage;

    public String getHostedUrl() {
        return hostedUrl;
    }

    public String getErrorUrl() {
        return errorUrl;
    }

    public int getPaymentTypeId() {
        return paymentTypeId;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
