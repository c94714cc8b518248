/*
 * Holds the parts of a looked-up place: city, state and zip code as text, and its coordinates as
 * doubles. Every field has a setter, so the object can be built field by field in code as well as
 * parsed by Gson from the keys shown.
 */
package com.galnevel.gemcity.Pojo.Response.Profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * City, state, zip code and place of an address found with Google Places, handed on through
 * GoogleAddressObserver.
 */
public class GoogleAddress {
    @Expose
    @SerializedName("City")
    private String city;
    @Expose
    @SerializedName("State")
    private String state;
    @Expose
    @SerializedName("ZipCode")
    private String zipCode;
    /**
     * Primitive doubles default to 0.0, so an unset latitude or longitude reads as 0.0 rather than
     * null.
     */
    @Expose
    @SerializedName("Latitude")
    private double latitude;
    @Expose
    @SerializedName("Longitude")
    private double longitude;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
