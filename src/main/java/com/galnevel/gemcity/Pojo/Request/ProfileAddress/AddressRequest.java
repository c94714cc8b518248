/*
 * Carries one address, with the session envelope and the device id and type, for the insert,
 * update and delete calls. A caller fills only the fields its call uses, and Gson writes them
 * under their SerializedName keys. Unset String and Integer fields are null and are dropped under
 * Gson's default settings. The two booleans, IsProfileUpdate and Default, are always sent.
 */
package com.galnevel.gemcity.Pojo.Request.ProfileAddress;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the address insert, update and delete calls.
 */
public class AddressRequest {
    @Expose
    @SerializedName("AppId")
    private Integer appId;
    @Expose
    @SerializedName("SessionId")
    private String sessionId;
    @Expose
    @SerializedName("StoreId")
    private Integer storeId;
    @Expose
    @SerializedName("UserId")
    private Integer userId;
    /**
     * This is an Integer, so a body built without calling setAddressId carries no AddressId key at
     * all, rather than 0.
     */
    @Expose
    @SerializedName("AddressId")
    private Integer addressId;
    /**
     * This flag is sent in every body built from this class, and it is false unless
     * setIsProfileUpdate(true) was called.
     */
    @Expose
    @SerializedName("IsProfileUpdate")
    private boolean isProfileUpdate;
    @Expose
    @SerializedName("AddressName")
    private String addressName;
    @Expose
    @SerializedName("FirstName")
    private String firstName;
    @Expose
    @SerializedName("LastName")
    private String lastName;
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
    /**
     * Zip and ContactNo are Strings, so a leading zero, as in 02134, is kept exactly as entered.
     */
    @Expose
    @SerializedName("Zip")
    private String zip;
    /**
     * Country is a free String, and nothing here checks its form.
     */
    @Expose
    @SerializedName("Country")
    private String country;
    @Expose
    @SerializedName("ContactNo")
    private String contactNo;
    /**
     * The field is named isDefault, but its JSON key is Default and it is set through setDefault.
     * Because it is a primitive, it goes out as false unless it was set to true.
     */
    @Expose
    @SerializedName("Default")
    private boolean isDefault;
    @Expose
    @SerializedName("DeviceId")
    private String deviceId;
    @Expose
    @SerializedName("DeviceType")
    private String deviceType;

    public void setAppId(Integer appId) {
        this.appId = appId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setStoreId(Integer storeId) {
        this.storeId = storeId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setAddressId(Integer addressId) {
        this.addressId = addressId;
    }

    public void setIsProfileUpdate(boolean isProfileUpdate) {
        this.isProfileUpdate = isProfileUpdate;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }
}
