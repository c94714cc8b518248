/*
 * Declares the getter and setter pairs for every persisted field of a product response record.
 * Realm routes field access on its stored objects through a proxy class that implements these
 * methods. That is what lets reads and writes go to the database instead of plain Java fields. The
 * fields cover scalar values, single linked objects, lists of linked objects and text.
 */
package io.realm;

import com.galnevel.gemcity.Pojo.Response.Product.ProductModel;
import com.galnevel.gemcity.Pojo.Response.Product.RatingSummaryModel;
import com.galnevel.gemcity.Pojo.Response.Product.UserReviewModel;
import com.galnevel.gemcity.Pojo.Response.StoreGetHome.InAppAdsList;

public interface com_galnevel_gemcity_Pojo_Response_Product_ProductResponseModelRealmProxyInterface {
    /**
     * Scalar fields use Java primitives, so they cannot hold null; they keep the type's default
     * value of zero until set.
     */
    public int realmGet$appId();
    public void realmSet$appId(int value);
    public float realmGet$RatingAverage();
    public void realmSet$RatingAverage(float value);
    public int realmGet$ReviewTotalCount();
    public void realmSet$ReviewTotalCount(int value);
    public int realmGet$inventory();
    public void realmSet$inventory(int value);
    /**
     * These accessors hold one link to another Realm model object rather than a copied value.
     */
    public UserReviewModel realmGet$userReview();
    public void realmSet$userReview(UserReviewModel value);
    public ProductModel realmGet$product();
    public void realmSet$product(ProductModel value);
    /**
     * Each RealmList field holds an ordered collection of linked model objects of the given
     * element type.
     */
    public RealmList<RatingSummaryModel> realmGet$ratingSummary();
    public void realmSet$ratingSummary(RealmList<RatingSummaryModel> value);
    public RealmList<InAppAdsList> realmGet$adsList();
    public void realmSet$adsList(RealmList<InAppAdsList> value);
    public RealmList<UserReviewModel> realmGet$productReviewList();
    public void realmSet$productReviewList(RealmList<UserReviewModel> value);
    /**
     * String fields use reference types, so null is a possible value here, unlike the primitive
     * fields above.
     */
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$country();
    public void realmSet$country(String value);
    public String realmGet$category();
    public void realmSet$category(String value);
    public String realmGet$region();
    public void realmSet$region(String value);
    public String realmGet$varietal();
    public void realmSet$varietal(String value);
    public String realmGet$productDescription();
    public void realmSet$productDescription(String value);
    public String realmGet$messageType();
    public void realmSet$messageType(String value);
    public String realmGet$messageTitle();
    public void realmSet$messageTitle(String value);
    public String realmGet$errorMessage();
    public void realmSet$errorMessage(String value);
    public String realmGet$errorDetail();
    public void realmSet$errorDetail(String value);
    public String realmGet$successMessage();
    public void realmSet$successMessage(String value);
    public String realmGet$sessionId();
    public void realmSet$sessionId(String value);
}
