/*
 * Holds the parsed address list. getListAddress returns null when the reply has no ListAddress
 * key, since Gson then leaves the field unset.
 */
package com.galnevel.gemcity.Pojo.Response.Profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the address list call.
 */
public class AddressListResponse {
    @Expose
    @SerializedName("ListAddress")
    private List<ListAddress> listAddress;

    public List<ListAddress> getListAddress() {
        return listAddress;
    }
}
