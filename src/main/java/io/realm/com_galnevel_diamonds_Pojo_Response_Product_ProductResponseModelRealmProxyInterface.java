/*
 * Declares one realmGet$ and realmSet$ pair for each field of a product response record. The
 * fields cover session and message status text, an app id, an ads list, product attributes such as
 * category and inventory, rating data, and user reviews.
 */
package io.realm;

import com.galnevel.diamonds.Pojo.Response.Product.ProductModel;
import com.galnevel.diamonds.Pojo.Response.Product.RatingSummaryModel;
import com.galnevel.diamonds.Pojo.Response.Product.UserReviewModel;
import com.galnevel.diamonds.Pojo.Response.StoreGetHome.InAppAdsList;

/**
 * Each getter's return type matches the parameter type of its setter for the same field. The
 * capitalized names RatingAverage and ReviewTotalCount are kept exactly as written.
 */
public interface com_galnevel_diamonds_Pojo_Response_Product_ProductResponseModelRealmProxyInterface {

    public String realmGet$sessionId();
    public void realmSet$sessionId(String value);
    public String realmGet$errorMessage();
    public void realmSet$errorMessage(String value);
    public String realmGet$errorDetail();
    public void realmSet$errorDetail(String value);
    public int realmGet$appId();
    public void realmSet$appId(int value);
    public String realmGet$messageTitle();
    public void realmSet$messageTitle(String value);
    public String realmGet$messageType();
    public void realmSet$messageType(String value);
    public String realmGet$successMessage();
    public void realmSet$successMessage(String value);
    /**
     * List-valued fields use RealmList, so ads, rating summaries and product reviews are ordered
     * lists of other Realm model objects.
     */
    public RealmList<InAppAdsList> realmGet$adsList();
    public void realmSet$adsList(RealmList<InAppAdsList> value);
    public String realmGet$category();
    public void realmSet$category(String value);
    public String realmGet$varietal();
    public void realmSet$varietal(String value);
    public int realmGet$inventory();
    public void realmSet$inventory(int value);
    public String realmGet$country();
    public void realmSet$country(String value);
    public String realmGet$region();
    public void realmSet$region(String value);
    /**
     * RatingAverage is a float, while ReviewTotalCount and inventory are int, so the average keeps
     * fractions and the counts do not.
     */
    public float realmGet$RatingAverage();
    public void realmSet$RatingAverage(float value);
    public RealmList<RatingSummaryModel> realmGet$ratingSummary();
    public void realmSet$ratingSummary(RealmList<RatingSummaryModel> value);
    public int realmGet$ReviewTotalCount();
    public void realmSet$ReviewTotalCount(int value);
    /**
     * product and userReview each link one model object, while productReviewList holds many
     * UserReviewModel entries of the same type.
     */
    public ProductModel realmGet$product();
    public void realmSet$product(ProductModel value);
    public UserReviewModel realmGet$userReview();
    public void realmSet$userReview(UserReviewModel value);
    public RealmList<UserReviewModel> realmGet$productReviewList();
    public void realmSet$productReviewList(RealmList<UserReviewModel> value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$productDescription();
    public void realmSet$productDescription(String value);
}
