/*
 * Gson fills the single field from the "GetStoredetails" key. It is null when the reply lacks that
 * object, so callers should check it first.
 */
package com.galnevel.gemcity.Pojo.Response.StoreInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the store info call. The store's details come in one nested object.
 */
public class StoreInfoResponse {
    @Expose
    @SerializedName("GetStoredetails")
    private GetStoredetails getStoredetails;

    public GetStoredetails getGetStoredetails() {
        return getStoredetails;
    }
}
