/*
 * Holds one contact's name, phone number and selection flag as a plain bean. Gson reads and writes
 * the fields directly under the keys given by @SerializedName.
 */
package com.galnevel.gemcity.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A phone contact that can be picked on the invite friends screen.
 */
public class Contacts {
    @Expose
    @SerializedName("Name")
    private String name;
    @Expose
    @SerializedName("Phone")
    private String phone;
    /**
     * Starts false, so every new contact begins unselected until setSelected(true) is called.
     */
    @Expose
    @SerializedName("Selected")
    private boolean selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
