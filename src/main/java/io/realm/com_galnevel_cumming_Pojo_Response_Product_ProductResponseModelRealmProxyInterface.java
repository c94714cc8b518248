/*
 * Declares one getter and one setter for each persisted field of a product response record, named
 * with the realmGet$ and realmSet$ prefixes that the Realm library uses for field access on model
 * objects. The fields hold request context, review data, product details, ads and status messages.
 * Values are ints, a float, Strings, RealmList collections of other model types, or single
 * references to another model object.
 */
package io.realm;

import com.galnevel.cumming.Pojo.Response.Product.ProductModel;
import com.galnevel.cumming.Pojo.Response.Product.RatingSummaryModel;
import com.galnevel.cumming.Pojo.Response.Product.UserReviewModel;
import com.galnevel.cumming.Pojo.Response.StoreGetHome.InAppAdsList;

public interface com_galnevel_cumming_Pojo_Response_Product_ProductResponseModelRealmProxyInterface {
    public int realmGet$appId();
    public void realmSet$appId(int value);
    public String realmGet$sessionId();
    public void realmSet$sessionId(String value);
    public String realmGet$country();
    public void realmSet$country(String value);
    /**
     * Ads are a RealmList of InAppAdsList objects, so this field links to other stored model
     * objects instead of holding plain values.
     */
    public RealmList<InAppAdsList> realmGet$adsList();
    public void realmSet$adsList(RealmList<InAppAdsList> value);
    public RealmList<RatingSummaryModel> realmGet$ratingSummary();
    public void realmSet$ratingSummary(RealmList<RatingSummaryModel> value);
    /**
     * The review count is stored as an int and the average rating as a float, next to the
     * ratingSummary and productReviewList collections.
     */
    public int realmGet$ReviewTotalCount();
    public void realmSet$ReviewTotalCount(int value);
    public float realmGet$RatingAverage();
    public void realmSet$RatingAverage(float value);
    public RealmList<UserReviewModel> realmGet$productReviewList();
    public void realmSet$productReviewList(RealmList<UserReviewModel> value);
    /**
     * A single UserReviewModel reference, separate from the productReviewList collection above.
     */
    public UserReviewModel realmGet$userReview();
    public void realmSet$userReview(UserReviewModel value);
    public String realmGet$successMessage();
    public void realmSet$successMessage(String value);
    public String realmGet$errorMessage();
    public void realmSet$errorMessage(String value);
    public String realmGet$errorDetail();
    public void realmSet$errorDetail(String value);
    public String realmGet$region();
    public void realmSet$region(String value);
    public String realmGet$category();
    public void realmSet$category(String value);
    public String realmGet$varietal();
    public void realmSet$varietal(String value);
    public int realmGet$inventory();
    public void realmSet$inventory(int value);
    public String realmGet$productDescription();
    public void realmSet$productDescription(String value);
    /**
     * The product is one linked ProductModel object.
     */
    public ProductModel realmGet$product();
    public void realmSet$product(ProductModel value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$messageType();
    public void realmSet$messageType(String value);
    public String realmGet$messageTitle();
    public void realmSet$messageTitle(String value);
}
