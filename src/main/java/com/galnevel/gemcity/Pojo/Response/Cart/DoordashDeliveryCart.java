/*
 * Holds one DoorDash delivery offer that Gson reads from a cart reply: the provider name, the
 * charge already formatted as text, and a default flag. Callers only read it, through getters.
 */
package com.galnevel.gemcity.Pojo.Response.Cart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The DoorDash delivery offer for the cart.
 */
public class DoordashDeliveryCart implements Serializable {
    @Expose
    @SerializedName("ProviderName")
    private String providerName;
    @Expose
    @SerializedName("DoordashDeliveryChargeDisplay")
    private String doordashDeliveryChargeDisplay;
    /**
     * This is a primitive, so a reply with no Isdefaultdeliverycharge key leaves it false. A
     * caller cannot tell a missing key from an explicit false.
     */
    @Expose
    @SerializedName("Isdefaultdeliverycharge")
    private boolean isdefaultdeliverycharge;

    public String getProviderName() {
        return providerName;
    }

    public String getDoordashDeliveryChargeDisplay() {
        return doordashDeliveryChargeDisplay;
    }

    public boolean isIsdefaultdeliverycharge() {
        return isdefaultdeliverycharge;
    }
}
