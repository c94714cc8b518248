/*
 * Declares one realmGet$ getter and one realmSet$ setter for each field of a product response. The
 * fields cover the product itself, its reviews and rating summary, counts, message and error
 * strings, session and locale fields, and an ads list. An implementing class must supply every
 * pair.
 */
package io.realm;

import com.galnevel.rumson.Pojo.Response.Product.ProductModel;
import com.galnevel.rumson.Pojo.Response.Product.RatingSummaryModel;
import com.galnevel.rumson.Pojo.Response.Product.UserReviewModel;
import com.galnevel.rumson.Pojo.Response.StoreGetHome.InAppAdsList;

/**
 * Each accessor keeps its field's own capitalisation after the prefix, as in RatingAverage and
 * ReviewTotalCount beside product.
 */
public interface com_galnevel_rumson_Pojo_Response_Product_ProductResponseModelRealmProxyInterface {
    public ProductModel realmGet$product();
    public void realmSet$product(ProductModel value);
    /**
     * List-valued fields use RealmList, so each getter and setter takes or returns a RealmList of
     * the element model rather than a plain java.util.List.
     */
    public RealmList<UserReviewModel> realmGet$productReviewList();
    public void realmSet$productReviewList(RealmList<UserReviewModel> value);
    public String realmGet$productDescription();
    public void realmSet$productDescription(String value);
    public RealmList<RatingSummaryModel> realmGet$ratingSummary();
    public void realmSet$ratingSummary(RealmList<RatingSummaryModel> value);
    /**
     * The primitive float and int fields cannot hold null, unlike the String and model fields.
     */
    public float realmGet$RatingAverage();
    public void realmSet$RatingAverage(float value);
    public int realmGet$ReviewTotalCount();
    public void realmSet$ReviewTotalCount(int value);
    public int realmGet$inventory();
    public void realmSet$inventory(int value);
    public UserReviewModel realmGet$userReview();
    public void realmSet$userReview(UserReviewModel value);
    public String realmGet$country();
    public void realmSet$country(String value);
    public String realmGet$messageType();
    public void realmSet$messageType(String value);
    public String realmGet$successMessage();
    public void realmSet$successMessage(String value);
    public String realmGet$messageTitle();
    public void realmSet$messageTitle(String value);
    public String realmGet$errorDetail();
    public void realmSet$errorDetail(String value);
    public String realmGet$errorMessage();
    public void realmSet$errorMessage(String value);
    public int realmGet$appId();
    public void realmSet$appId(int value);
    public String realmGet$sessionId();
    public void realmSet$sessionId(String value);
    public String realmGet$region();
    public void realmSet$region(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$varietal();
    public void realmSet$varietal(String value);
    /**
     * InAppAdsList comes from the StoreGetHome package and is the only model here imported from
     * outside the Product package.
     */
    public RealmList<InAppAdsList> realmGet$adsList();
    public void realmSet$adsList(RealmList<InAppAdsList> value);
    public String realmGet$category();
    public void realmSet$category(String value);
}
