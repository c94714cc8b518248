/*
 * Holds one saved address as Gson parses it, in a form Realm can store, since the class extends
 * RealmObject. It is also Serializable, so a whole address can be passed on as one value. The
 * selected flag is the only thing that can change after parsing; everything else is read-only.
 */
package com.galnevel.gemcity.Pojo.Response.Profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

import java.io.Serializable;

/**
 * A saved address of the customer.
 */
public class ListAddress extends RealmObject implements Serializable {
    /**
     * Boxed, so an address parsed without AddressId has a null id.
     */
    @Expose
    @SerializedName("AddressId")
    private Integer addressId;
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
    @Expose
    @SerializedName("Zip")
    private String zip;
    @Expose
    @SerializedName("ContactNo")
    private String contactNo;
    @Expose
    @SerializedName("Remark")
    private String remark;
    /**
     * The only mutable field. setSelected changes this one address and does nothing to the other
     * addresses in a list, so keeping a single selection is up to the caller.
     */
    @Expose
    @SerializedName("Selected")
    private boolean isSelected;
    /**
     * Read through getDefault(), not isDefault(). It is false when the Default key is absent.
     */
    @Expose
    @SerializedName("Default")
    private boolean isDefault;
    /**
     * The suggested lines come as separate keys beside Address1 and Address2 and are never copied
     * into those fields here.
     */
    @Expose
    @SerializedName("SuggestedAddress1")
    private String suggestedAddress1;
    @Expose
    @SerializedName("SuggestedAddress2")
    private String suggestedAddress2;

    public Integer getAddressId() {
        return addressId;
    }

    public String getAddressName() {
        return addressName;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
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

    public String getRemark() {
        return remark;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public boolean getDefault() {
        return isDefault;
    }

    public String getSuggestedAddress1() {
        return suggestedAddress1;
    }

    public String getSuggestedAddress2() {
        return suggestedAddress2;
    }
}
