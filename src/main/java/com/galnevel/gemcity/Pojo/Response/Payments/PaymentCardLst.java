/*
 * Maps one saved card from the card list reply: account id, brand, masked number, default flag and
 * CVV field.
 */
package com.galnevel.gemcity.Pojo.Response.Payments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A saved payment card.
 */
public class PaymentCardLst {
    @Expose
    @SerializedName("PaymentAccountID")
    private String paymentAccountID;
    @Expose
    @SerializedName("PaymentBrand")
    private String paymentBrand;
    @Expose
    @SerializedName("TruncatedCardNumber")
    private String truncatedCardNumber;
    @Expose
    @SerializedName("DefaultCard")
    private boolean defaultCard;
    @Expose
    @SerializedName("CVVNo")
    private String cVVNo;

    public String getPaymentAccountID() {
        return paymentAccountID;
    }

    public String getPaymentBrand() {
        return paymentBrand;
    }

    public String getTruncatedCardNumber() {
        return truncatedCardNumber;
    }

    public boolean getDefaultCard() {
        return defaultCard;
    }

    /**
     * Only assigns the field, so marking a card as default here changes this object alone and does
     * not touch the other cards in the list.
     */
    public void setDefaultCard(boolean defaultCard) {
        this.defaultCard = defaultCard;
    }

    public String getCVVNo() {
        return cVVNo;
    }

    /**
     * Lets the caller fill in the CVV after parsing.
     */
    public void setCVVNo(String cVVNo) {
        this.cVVNo = cVVNo;
    }
}
