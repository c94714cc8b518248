/*
 * Holds the profile reply as Gson parses it: contact details as plain strings and the menu entries
 * as ListProfileMenu objects. All fields are read-only, and any key the reply lacks leaves its
 * field null.
 */
package com.galnevel.gemcity.Pojo.Response.Profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the profile call: the customer's details and the profile menu.
 */
public class ProfileGetDetailResponse {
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
     * The date of birth stays the raw string from the DOB key; no date parsing or format check
     * happens here.
     */
    @Expose
    @SerializedName("DOB")
    private String DOB;
    @Expose
    @SerializedName("ProfileImage")
    private String profileImage;
    /**
     * Gson keeps the order of the JSON array in this list.
     */
    @Expose
    @SerializedName("ListProfileMenu")
    private List<ListProfileMenu> listProfileMenu;

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getContactNo() {
        return contactNo;
    }

    public String getDOB() {
        return DOB;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public List<ListProfileMenu> getListProfileMenu() {
        return listProfileMenu;
    }
}
