/*
 * Parses the saved card list and a flag for the payment gateway.
 */
package com.galnevel.gemcity.Pojo.Response.Payments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the saved payment cards call.
 */
public class PaymentCartGetListResponse {
    @Expose
    @SerializedName("EnablePaymentGateWay")
    private boolean enablePaymentGateWay;
    /**
     * Null when the reply omits the key, so check it before iterating; the gateway flag defaults
     * to false.
     */
    @Expose
    @SerializedName("PaymentCardLsts")
    private List<PaymentCardLst> paymentCardLsts;

    public boolean getEnablePaymentGateWay() {
        return enablePaymentGateWay;
    }

    public List<PaymentCardLst> getPaymentCardLsts() {
        return paymentCardLsts;
    }
}
