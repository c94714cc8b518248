/*
 * Parses a page of reviews with the total count; it is not a Realm object and uses a plain List.
 */
package com.galnevel.gemcity.Pojo.Response.Product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the product reviews call.
 */
public class ProductReviewsResposeModel {
    /**
     * Null when the key is absent, so check it before iterating.
     */
    @Expose
    @SerializedName("ProductReviewList")
    private List<UserReviewModel> productReviewList;
    @Expose
    @SerializedName("ReviewTotalCount")
    private int reviewTotalCount;

    public List<UserReviewModel> getProductReviewList() {
        return productReviewList;
    }

    public int getReviewTotalCount() {
        return reviewTotalCount;
    }
}
