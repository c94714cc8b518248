/*
 * Parses the reply to a new rating: product id, new average, review count and a success message.
 */
package com.galnevel.gemcity.Pojo.Response.Product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of rating a product: the product's new average and count.
 */
public class ProductRatingResponse {
    /**
     * Boxed, so it is null when PId is missing; its getter is named getpId with a lower-case p.
     */
    @Expose
    @SerializedName("PId")
    private Integer pId;
    /**
     * A float that is 0.0 when absent.
     */
    @Expose
    @SerializedName("RatingAverage")
    private float ratingAverage;
    @Expose
    @SerializedName("ReviewTotalCount")
    private int reviewTotalCount;
    @Expose
    @SerializedName("SuccessMessage")
    private String successMessage;

    public Integer getpId() {
        return pId;
    }

    public float getRatingAverage() {
        return ratingAverage;
    }

    public int getReviewTotalCount() {
        return reviewTotalCount;
    }

    public String getSuccessMessage() {
        return successMessage;
    }
}
