/*
 * Maps the full product detail reply: the nested ProductModel, the rating summary, the reviews, a
 * single separate review, ads and descriptive text, so Gson can parse it and Realm can store it.
 * Nested objects and RealmLists are stored along with it. Several fields, such as AppId, SessionId
 * and the messages, have no getter here.
 */
package com.galnevel.gemcity.Pojo.Response.Product;

import com.galnevel.gemcity.Pojo.Response.StoreGetHome.InAppAdsList;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * Reply of the product detail call, also cached in Realm for the last twenty products.
 */
public class ProductResponseModel extends RealmObject {
    @Expose
    @SerializedName("AppId")
    private int appId;
    @Expose
    @SerializedName("SessionId")
    private String sessionId;
    @Expose
    @SerializedName("Country")
    private String country;
    @Expose
    @SerializedName("AdsList")
    private RealmList<InAppAdsList> adsList;
    /**
     * Holds one RatingSummaryModel per star value, in the order the reply sends them; the list is
     * null when the key is missing.
     */
    @Expose
    @SerializedName("RatingSummary")
    private RealmList<RatingSummaryModel> ratingSummary;
    /**
     * The capitalised field names give the Realm column names as they stand; ReviewTotalCount
     * defaults to 0 and RatingAverage to 0.0 when absent.
     */
    @Expose
    @SerializedName("ReviewTotalCount")
    private int ReviewTotalCount;
    @Expose
    @SerializedName("RatingAverage")
    private float RatingAverage;
    @Expose
    @SerializedName("ProductReviewList")
    private RealmList<UserReviewModel> productReviewList;
    /**
     * A single review kept apart from productReviewList; null when the reply has none.
     */
    @Expose
    @SerializedName("UserReview")
    private UserReviewModel userReview;
    @Expose
    @SerializedName("SuccessMessage")
    private String successMessage;
    @Expose
    @SerializedName("ErrorMessage")
    private String errorMessage;
    @Expose
    @SerializedName("ErrorDetail")
    private String errorDetail;
    @Expose
    @SerializedName("Region")
    private String region;
    @Expose
    @SerializedName("Category")
    private String category;
    @Expose
    @SerializedName("Varietal")
    private String varietal;
    /**
     * Inventory appears both here at the top level and inside ProductModel; they are separate
     * fields.
     */
    @Expose
    @SerializedName("Inventory")
    private int inventory;
    @Expose
    @SerializedName("ProductDescription")
    private String productDescription;
    /**
     * Null when the reply has no Product block, so callers check it before reading any product
     * field.
     */
    @Expose
    @SerializedName("Product")
    private ProductModel product;
    @Expose
    @SerializedName("Type")
    private String type;
    @Expose
    @SerializedName("MessageType")
    private String messageType;
    @Expose
    @SerializedName("MessageTitle")
    private String messageTitle;

    public String getCountry() {
        return country;
    }

    public RealmList<RatingSummaryModel> getRatingSummary() {
        return ratingSummary;
    }

    public int getReviewTotalCount() {
        return ReviewTotalCount;
    }

    public float getRatingAverage() {
        return RatingAverage;
    }

    public RealmList<UserReviewModel> getProductReviewList() {
        return productReviewList;
    }

    public UserReviewModel getUserReview() {
        return userReview;
    }

    public String getRegion() {
        return region;
    }

    public String getCategory() {
        return category;
    }

    public String getVarietal() {
        return varietal;
    }

    public String getProductDescription() {
        return productDescription;
    }

    public ProductModel getProduct() {
        return product;
    }

    public String getType() {
        return type;
    }
}
