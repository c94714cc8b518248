/*
 * Wraps a single Integer, PaymentTypeId, as a nested part of the cart. It is separate from
 * CartResponse's own paymentTypeId, and nothing here keeps the two equal.
 */
package com.galnevel.gemcity.Pojo.Response.Cart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The payment method chosen for the cart.
 */
public class CartPaymentItemUser implements Serializable {
    @Expose
    @SerializedName("PaymentTypeId")
    private Integer paymentTypeId;

    public Integer getPaymentTypeId() {
        return paymentTypeId;
    }

    public void setPaymentTypeId(Integer paymentTypeId) {
        this.paymentTypeId = paymentTypeId;
    }
}
