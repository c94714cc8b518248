/*
 * Declares matching get and set accessors for a product response record, so code can read and
 * write each value through one contract. The values are strings for session, location, category
 * and message text; primitive numbers for ids, counts and the rating average; single related
 * objects for the product and the user's review; and lists of rating summaries, other reviews and
 * ads.
 */
package io.realm;

import com.galnevel.frontier.Pojo.Response.Product.ProductModel;
import com.galnevel.frontier.Pojo.Response.Product.RatingSummaryModel;
import com.galnevel.frontier.Pojo.Response.Product.UserReviewModel;
import com.galnevel.frontier.Pojo.Response.StoreGetHome.InAppAdsList;

public interface com_galnevel_frontier_Pojo_Response_Product_ProductResponseModelRealmProxyInterface {
    public int realmGet$appId();
    public void realmSet$appId(int value);
    public String realmGet$sessionId();
    public void realmSet$sessionId(String value);
    public String realmGet$country();
    public void realmSet$country(String value);
    public String realmGet$region();
    public void realmSet$region(String value);
    public String realmGet$category();
    public void realmSet$category(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$messageTitle();
    public void realmSet$messageTitle(String value);
    public String realmGet$messageType();
    public void realmSet$messageType(String value);
    public String realmGet$errorMessage();
    public void realmSet$errorMessage(String value);
    public String realmGet$errorDetail();
    public void realmSet$errorDetail(String value);
    public String realmGet$successMessage();
    public void realmSet$successMessage(String value);
    /**
     * product and userReview each hold one related object, unlike the list-valued fields further
     * down.
     */
    public ProductModel realmGet$product();
    public void realmSet$product(ProductModel value);
    public String realmGet$varietal();
    public void realmSet$varietal(String value);
    public UserReviewModel realmGet$userReview();
    public void realmSet$userReview(UserReviewModel value);
    /**
     * The review count is an int and the rating average a float, so only the average keeps a
     * fraction.
     */
    public int realmGet$ReviewTotalCount();
    public void realmSet$ReviewTotalCount(int value);
    public float realmGet$RatingAverage();
    public void realmSet$RatingAverage(float value);
    /**
     * These three list fields use RealmList typed to their element model, so each setter replaces
     * the whole list rather than adding items.
     */
    public RealmList<RatingSummaryModel> realmGet$ratingSummary();
    public void realmSet$ratingSummary(RealmList<RatingSummaryModel> value);
    public RealmList<UserReviewModel> realmGet$productReviewList();
    public void realmSet$productReviewList(RealmList<UserReviewModel> value);
    public RealmList<InAppAdsList> realmGet$adsList();
    public void realmSet$adsList(RealmList<InAppAdsList> value);
    /**
     * inventory is a primitive int, so, unlike the String fields, it has no null state.
     */
    public int realmGet$inventory();
    public void realmSet$inventory(int value);
    public String realmGet$productDescription();
    public void realmSet$productDescription(String value);
}
