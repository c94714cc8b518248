/*
 * Holds the customer name and contact number that a cart reply shows. It keeps separate first,
 * last and combined name fields, with setters on the parts the user can edit.
 */
package com.galnevel.gemcity.Pojo.Response.Cart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The customer's name and phone as the cart shows them.
 */
public class ProfileInCart implements Serializable {
    @Expose
    @SerializedName("FirstName")
    private String firstName;
    @Expose
    @SerializedName("LastName")
    private String lastName;
    /**
     * Has no setter and is not derived from firstName and lastName. After setFirstName("A"),
     * getName() still returns the value from the reply.
     */
    @Expose
    @SerializedName("Name")
    private String name;
    @Expose
    @SerializedName("ContactNo")
    private String contactNo;
    /**
     * Read-only, like name: only the reply sets it.
     */
    @Expose
    @SerializedName("Remark")
    private String remark;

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

    public String getName() {
        return name;
    }

    public String getContactNo() {
        return contactNo;
    }

    /**
     * Only changes this object. Nothing here sends the new number anywhere.
     */
    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }

    public String getRemark() {
        return remark;
    }
}
