/*
 * Holds one product rating and review, with a getter and a setter for each value; unlike the
 * setter-only bodies around it, it can be read back after it is filled. Its four keys match the
 * review fields of LoginRequest.
 */
package com.galnevel.gemcity.Pojo.Request.Product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A rating and review the user gives a product; ReviewID is set when an earlier review is being
 * changed.
 */
public class ProductRateRequestModel {
    @Expose
    @SerializedName("PID")
    private Integer pID;
    @Expose
    @SerializedName("ReviewRating")
    private Integer reviewRating;
    @Expose
    @SerializedName("ReviewDescription")
    private String reviewDescription;
    /**
     * The review id is a String while the rating is an Integer, so a rating of 4 goes out as the
     * number 4 but an id "17" goes out as the string "17".
     */
    @Expose
    @SerializedName("ReviewID")
    private String reviewID;

    public Integer getPID() {
        return pID;
    }

    public void setPID(Integer pID) {
        this.pID = pID;
    }

    public Integer getReviewRating() {
        return reviewRating;
    }

    public void setReviewRating(Integer reviewRating) {
        this.reviewRating = reviewRating;
    }

    public String getReviewDescription() {
        return reviewDescription;
    }

    public void setReviewDescription(String reviewDescription) {
        this.reviewDescription = reviewDescription;
    }

    public String getReviewID() {
        return reviewID;
    }

    public void setReviewID(String reviewID) {
        this.reviewID = reviewID;
    }
}
