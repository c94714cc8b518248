/*
 * Holds one FedEx delivery package offer read from a cart reply: a package name, a charge kept
 * only as display text, and a default flag. Nothing here sets the values after Gson fills them.
 */
package com.galnevel.gemcity.Pojo.Response.Cart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The FedEx delivery offer for the cart.
 */
public class FedexDeliveryCart implements Serializable {
    @Expose
    @SerializedName("FedexDeliveryPackageName")
    private String fedexDeliveryPackageName;
    @Expose
    @SerializedName("FedexDeliveryChargeDisplay")
    private String fedexDeliveryChargeDisplay;
    /**
     * The JSON key is the same as in DoordashDeliveryCart, so both offers can be checked for
     * default the same way. A missing key reads as false.
     */
    @Expose
    @SerializedName("Isdefaultdeliverycharge")
    private boolean isdefaultdeliverycharge;

    public String getFedexDeliveryPackageName() {
        return fedexDeliveryPackageName;
    }

    public String getFedexDeliveryChargeDisplay() {
        return fedexDeliveryChargeDisplay;
    }

    public boolean isIsdefaultdeliverycharge() {
        return isdefaultdeliverycharge;
    }
}
