/*
 * A mutable bean that Gson turns into a JSON object, mapping each field to the key in its
 * @SerializedName. Callers fill fields through the setters, and any field never set stays null.
 */
package com.galnevel.gemcity.Models;

import com.galnevel.gemcity.Pojo.Response.Specs.SpecsLoginResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * What a sign-in or sign-up needs: the credentials, the login type ("E" email, "F" Facebook, "B"
 * guest, "S" sign-up, "LT" Key Club), the device's IP address and, for Key Club, the Specs sign-in
 * reply.
 */
public class LoginModel {
    @Expose
    @SerializedName("EmailId")
    private String emailId;
    @Expose
    @SerializedName("Password")
    private String password;
    @Expose
    @SerializedName("LoginType")
    private String loginType;
    /**
     * The field starts with a lowercase i while the accessors are getIPAddress and setIPAddress.
     * Gson uses the field with its annotation, so the JSON key is IPAddress either way.
     */
    @Expose
    @SerializedName("IPAddress")
    private String iPAddress;
    /**
     * firstName and lastName are plain strings with no defaults, so they stay null unless set.
     */
    @Expose
    @SerializedName("FirstName")
    private String firstName;
    @Expose
    @SerializedName("LastName")
    private String lastName;
    /**
     * A nested object: Gson writes the SpecsLoginResponse's own fields inside the Specdata key
     * rather than as one flat value.
     */
    @Expose
    @SerializedName("Specdata")
    private SpecsLoginResponse specdata;

    public String getEmailId() {
        return emailId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getLoginType() {
        return loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public String getIPAddress() {
        return iPAddress;
    }

    public void setIPAddress(String iPAddress) {
        this.iPAddress = iPAddress;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public SpecsLoginResponse getSpecdata() {
        return specdata;
    }

    public void setSpecdata(SpecsLoginResponse specdata) {
        this.specdata = specdata;
    }
}
