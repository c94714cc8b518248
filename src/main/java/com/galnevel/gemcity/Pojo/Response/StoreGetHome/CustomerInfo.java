/*
 * Gson fills the fields from the annotated keys. Setters exist for the names, contact number,
 * picture and both cart fields, so those can be changed locally after parsing, while the email
 * address and the profile flag stay read-only here.
 */
package com.galnevel.gemcity.Pojo.Response.StoreGetHome;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * The signed-in customer as the store home response and the profile keep it: name, contact, picture
 * and the cart's id and item count.
 */
public class CustomerInfo extends RealmObject {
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
    @Expose
    @SerializedName("ProfileImage")
    private String profileImage;
    /**
     * Boxed Integer, so a reply without CartId leaves it null rather than zero, and callers must
     * check it before unboxing.
     */
    @Expose
    @SerializedName("CartId")
    private Integer cartId;
    /**
     * Primitive int, so a missing or null CartItemCount reads as 0.
     */
    @Expose
    @SerializedName("CartItemCount")
    private int cartItemCount;
    /**
     * Kept as an int from the IsProfileUpdated key; the code here neither sets nor interprets it,
     * so its values come only from the server.
     */
    @Expose
    @SerializedName("IsProfileUpdated")
    private int isProfileUpdated;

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

    public String getEmailId() {
        return emailId;
    }

    public String getContactNo() {
        return contactNo;
    }

    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    public Integer getCartId() {
        return cartId;
    }

    public void setCartId(Integer cartId) {
        this.cartId = cartId;
    }

    public int getCartItemCount() {
        return cartItemCount;
    }

    public void setCartItemCount(int cartItemCount) {
        this.cartItemCount = cartItemCount;
    }

    public int getIsProfileUpdated() {
        return isProfileUpdated;
    }
}
