/*
 * Gson fills the store's text fields and two lists of ListStoreTime from the annotated keys, and
 * nothing here changes them after parsing. One ListStoreTime type serves both the store hours and
 * the delivery hours, so code that formats one list can format the other.
 */
package com.galnevel.gemcity.Pojo.Response.StoreInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Address, contact, description and opening hours of one store, as shown on the store info screen.
 */
public class GetStoredetails {
    /**
     * Every text field is null when its key is missing, so building an address line from address1,
     * address2, city, state and zip needs null checks.
     */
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
    @SerializedName("ContactNo")
    private String contactNo;
    @Expose
    @SerializedName("StoreDescription")
    private String storeDescription;
    @Expose
    @SerializedName("ListStoreTime")
    private List<ListStoreTime> listStoreTime;
    /**
     * Delivery hours come as a separate list under ListStoreTimeDelivery and are null when the
     * reply does not include that key.
     */
    @Expose
    @SerializedName("ListStoreTimeDelivery")
    private List<ListStoreTime> listStoreTimeDelivery;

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

    public String getContactNo() {
        return contactNo;
    }

    public String getStoreDescription() {
        return storeDescription;
    }

    public List<ListStoreTime> getListStoreTime() {
        return listStoreTime;
    }

    public List<ListStoreTime> getListStoreTimeDelivery() {
        return listStoreTimeDelivery;
    }
}
