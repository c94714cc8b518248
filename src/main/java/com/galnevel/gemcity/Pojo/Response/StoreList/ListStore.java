/*
 * Gson fills the store's id, name, address parts and coordinates from the annotated keys, and
 * there are no setters. The coordinates are boxed Doubles, so a store without a position gives
 * null, and any distance calculation must handle such stores before unboxing.
 */
package com.galnevel.gemcity.Pojo.Response.StoreList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One store of the store list, with its address and its place for the distance filter.
 */
public class ListStore {
    /**
     * Boxed, so compare store ids with equals, not ==, which only matches Integer values that come
     * from the small cached range.
     */
    @Expose
    @SerializedName("StoreId")
    private Integer storeId;
    @Expose
    @SerializedName("StoreName")
    private String storeName;
    @Expose
    @SerializedName("Address1")
    private String address1;
    @Expose
    @SerializedName("Address2")
    private String address2;
    @Expose
    @SerializedName("City")
    private String city;
    @Expose
    @SerializedName("State")
    private String state;
    @Expose
    @SerializedName("Zip")
    private String zip;
    @Expose
    @SerializedName("Latitude")
    private Double latitude;
    @Expose
    @SerializedName("Longitude")
    private Double longitude;

    public Integer getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getZip() {
        return zip;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }
}
