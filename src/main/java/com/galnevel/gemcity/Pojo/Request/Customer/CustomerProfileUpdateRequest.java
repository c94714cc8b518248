/*
 * Write-only body of a profile update: setters copy in the user's entries and Gson writes them
 * under their @SerializedName keys, with no checks in this class.
 */
package com.galnevel.gemcity.Pojo.Request.Customer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the profile update call (Customer/CustomerProfileUpdate).
 */
public class CustomerProfileUpdateRequest {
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
     * Every field is a plain value; one never set stays null and, under Gson's defaults, is left
     * out of the JSON, so the server gets only what the caller filled in.
     */
    @Expose
    @SerializedName("DeviceId")
    private String deviceId;
    @Expose
    @SerializedName("DeviceType")
    private String deviceType;
    @Expose
    @SerializedName("FirstName")
    private String firstName;
    @Expose
    @SerializedName("LastName")
    private String lastName;
    @Expose
    @SerializedName("EmailId")
    private String emailId;
    @Expose
    @SerializedName("ContactNo")
    private String contactNo;
    /**
     * DOB is a String and no date format is enforced here; the field is named dOB, which is why
     * its setter reads setDOB.
     */
    @Expose
    @SerializedName("DOB")
    private String dOB;
    /**
     * ProfileImage is a String; the form the image takes is left to the caller.
     */
    @Expose
    @SerializedName("ProfileImage")
    private String profileImage;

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

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }

    public void setDOB(String dOB) {
        this.dOB = dOB;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }
}
