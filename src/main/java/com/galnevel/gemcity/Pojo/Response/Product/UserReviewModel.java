/*
 * Maps one review for Gson and Realm: id, title, author name and image, a time text, the rating
 * and the description.
 */
package com.galnevel.gemcity.Pojo.Response.Product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * One review of a product.
 */
public class UserReviewModel extends RealmObject {
    @Expose
    @SerializedName("ReviewId")
    private String reviewId;
    @Expose
    @SerializedName("ReviewTitle")
    private String reviewTitle;
    @Expose
    @SerializedName("UserName")
    private String userName;
    @Expose
    @SerializedName("UserImage")
    private String userImage;
    /**
     * TimePeriod is kept as the reply's text, not as a parsed date.
     */
    @Expose
    @SerializedName("TimePeriod")
    private String timePeriod;
    /**
     * The rating arrives as a String, so parse it to a number before comparing or averaging.
     */
    @Expose
    @SerializedName("ReviewRating")
    private String reviewRating;
    @Expose
    @SerializedName("ReviewDescription")
    private String reviewDescription;

    public String getReviewId() {
        return reviewId;
    }

    public String getReviewTitle() {
        return reviewTitle;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserImage() {
        return userImage;
    }

    public String getTimePeriod() {
        return timePeriod;
    }

    public String getReviewRating() {
        return reviewRating;
    }

    /**
     * Rating and description are the only editable fields; each setter just assigns, and on a
     * managed Realm copy it needs a write transaction.
     */
    public void setReviewRating(String reviewRating) {
        this.reviewRating = reviewRating;
    }

    public String getReviewDescription() {
        return reviewDescription;
    }

    public void setReviewDescription(String reviewDescription) {
        this.reviewDescription = reviewDescription;
    }
}
