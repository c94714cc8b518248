/*
 * Holds the first name, last name and contact number of the person collecting the order. It is
 * nested in the cart and serialized with it. Screens fill it through setters, and Gson writes each
 * value under its SomeOnePickUp key.
 */
package com.galnevel.gemcity.Pojo.Response.Cart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The person who picks the order up for the customer.
 */
public class CartSomeOnePickUp implements Serializable {
    @Expose
    @SerializedName("SomeOnePickUpFirstName")
    private String someOnePickUpFirstName;
    @Expose
    @SerializedName("SomeOnePickUpLastName")
    private String someOnePickUpLastName;
    /**
     * A String, so a number keeps its leading zeros and any formatting typed, and its form is not
     * checked here.
     */
    @Expose
    @SerializedName("SomeOnePickUpContactNo")
    private String someOnePickUpContactNo;

    public String getSomeOnePickUpFirstName() {
        return someOnePickUpFirstName;
    }

    public void setSomeOnePickUpFirstName(String someOnePickUpFirstName) {
        this.someOnePickUpFirstName = someOnePickUpFirstName;
    }

    public String getSomeOnePickUpLastName() {
        return someOnePickUpLastName;
    }

    public void setSomeOnePickUpLastName(String someOnePickUpLastName) {
        this.someOnePickUpLastName = someOnePickUpLastName;
    }

    public String getSomeOnePickUpContactNo() {
        return someOnePickUpContactNo;
    }

    public void setSomeOnePickUpContactNo(String someOnePickUpContactNo) {
        this.someOnePickUpContactNo = someOnePickUpContactNo;
    }
}
