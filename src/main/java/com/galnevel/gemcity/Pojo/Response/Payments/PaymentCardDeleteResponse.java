/*
 * Parses the card-delete reply, which carries only an error message; the getter returns null when
 * the reply has none.
 */
package com.galnevel.gemcity.Pojo.Response.Payments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of deleting a saved payment card.
 */
public class PaymentCardDeleteResponse {
    @Expose
    @SerializedName("ErrorMessage")
    private String errorMessage;

    public String getErrorMessage() {
        return errorMessage;
    }
}
