/*
 * Wraps the list of address suggestions that a reply returns for an address the customer entered.
 * The entries use the profile package's ListAddress type.
 */
package com.galnevel.gemcity.Pojo.Response.Cart;

import com.galnevel.gemcity.Pojo.Response.Profile.ListAddress;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Addresses suggested for the one the customer entered.
 */
public class SuggestesAddressResponse implements Serializable {
    /**
     * This list is null, not empty, when the reply has no ListAddress key. Check for null before
     * iterating.
     */
    @Expose
    @SerializedName("ListAddress")
    private List<ListAddress> listAddress;

    public List<ListAddress> getListAddress() {
        return listAddress;
    }

    public void setListAddress(List<ListAddress> listAddress) {
        this.listAddress = listAddress;
    }
}
