/*
 * Maps one percentage value; with no star field, a row's star value is given only by its place in
 * the list.
 */
package com.galnevel.gemcity.Pojo.Response.Product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * The share of reviews that gave one star value, in percent. The product detail reply lists them
 * from one star to five.
 */
public class RatingSummaryModel extends RealmObject {
    @Expose
    @SerializedName("Percentage")
    private double percentage;

    public double getPercentage() {
        return percentage;
    }
}
