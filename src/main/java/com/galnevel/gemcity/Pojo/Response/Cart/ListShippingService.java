/*
 * Holds one shipping service choice for the cart: a service code, a readable name, and a total
 * that exists only as display text. There is no numeric form.
 */
package com.galnevel.gemcity.Pojo.Response.Cart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One shipping service offered for the cart.
 */
public class ListShippingService implements Serializable {
    /**
     * The code and the name are separate fields. The code is the value to match on, while the name
     * is meant for display.
     */
    @Expose
    @SerializedName("ServiceCode")
    private String serviceCode;
    @Expose
    @SerializedName("ServiceName")
    private String serviceName;
    @Expose
    @SerializedName("TotalDisplay")
    private String totalDisplay;

    public String getServiceCode() {
        return serviceCode;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getTotalDisplay() {
        return totalDisplay;
    }
}
