/*
 * Gson fills the id of the affected address and an error text, and either is null when its key is
 * missing. addressId is boxed, so an absent id reads as null rather than 0.
 */
package com.galnevel.gemcity.Pojo.Response.Profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of adding, changing or deleting an address.
 */
public class AddressResponse {
    @Expose
    @SerializedName("AddressId")
    private Integer addressId;
    @Expose
    @SerializedName("ErrorMessage")
    private String errorMessage;

    public Integer getAddressId() {
        return addressId;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
