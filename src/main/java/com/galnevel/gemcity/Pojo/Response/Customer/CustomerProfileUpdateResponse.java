/*
 * Holds the reply to a profile update: the stored name and contact number, plus a success or error
 * message. It is Serializable so the whole object can be passed on through Java serialization.
 */
package com.galnevel.gemcity.Pojo.Response.Customer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Reply of the profile update call (Customer/CustomerProfileUpdate); also handed back to the cart
 * screen.
 */
public class CustomerProfileUpdateResponse implements Serializable {
    @Expose
    @SerializedName("FirstName")
    private String firstName;
    @Expose
    @SerializedName("LastName")
    private String lastName;
    @Expose
    @SerializedName("ContactNo")
    private String contactNo;
    /**
     * Both message fields come from the same reply, and either may be null. Callers decide the
     * outcome by which one is present.
     */
    @Expose
    @SerializedName("SuccessMessage")
    private String successMessage;
    @Expose
    @SerializedName("ErrorMessage")
    private String errorMessage;

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getContactNo() {
        return contactNo;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
