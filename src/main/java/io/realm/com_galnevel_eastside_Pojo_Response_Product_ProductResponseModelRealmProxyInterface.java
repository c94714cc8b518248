/*
 * Declares paired getter and setter methods, named with Realm's realmGet$ and realmSet$ prefixes,
 * covering a product response's scalar values, text fields, linked objects and object lists.
 * Realm's accessor scheme routes field reads and writes through methods like these, so an object
 * of an implementing class can keep its data in a Realm database instead of plain Java fields.
 */
package io.realm;

import com.galnevel.eastside.Pojo.Response.Product.ProductModel;
import com.galnevel.eastside.Pojo.Response.Product.RatingSummaryModel;
import com.galnevel.eastside.Pojo.Response.Product.UserReviewModel;
import com.galnevel.eastside.Pojo.Response.StoreGetHome.InAppAdsList;

/**
 * Any change to the accessor names or types here must be matched in each implementing class.
 */
public interface com_galnevel_eastside_Pojo_Response_Product_ProductResponseModelRealmProxyInterface {
    public int realmGet$appId();
    /**
     * RealmList values hold links to other Realm objects rather than embedded copies.
     */
    public RealmList<RatingSummaryModel> realmGet$ratingSummary();
    public UserReviewModel realmGet$userReview();
    public int realmGet$inventory();
    /**
     * The float average and the int total count are separate fields, so nothing here keeps them
     * consistent with each other.
     */
    public float realmGet$RatingAverage();
    public int realmGet$ReviewTotalCount();
    public String realmGet$region();
    public String realmGet$messageType();
    public String realmGet$varietal();
    public ProductModel realmGet$product();
    public RealmList<UserReviewModel> realmGet$productReviewList();
    public String realmGet$messageTitle();
    public String realmGet$type();
    public String realmGet$category();
    public String realmGet$productDescription();
    public String realmGet$country();
    public String realmGet$errorDetail();
    public String realmGet$errorMessage();
    public String realmGet$sessionId();
    public RealmList<InAppAdsList> realmGet$adsList();
    public String realmGet$successMessage();
    /**
     * The 21 setters mirror the 21 getters one for one, in the same order.
     */
    public void realmSet$appId(int value);
    public void realmSet$ratingSummary(RealmList<RatingSummaryModel> value);
    public void realmSet$userReview(UserReviewModel value);
    public void realmSet$inventory(int value);
    public void realmSet$RatingAverage(float value);
    public void realmSet$ReviewTotalCount(int value);
    public void realmSet$region(String value);
    public void realmSet$messageType(String value);
    public void realmSet$varietal(String value);
    public void realmSet$product(ProductModel value);
    public void realmSet$productReviewList(RealmList<UserReviewModel> value);
    public void realmSet$messageTitle(String value);
    public void realmSet$type(String value);
    public void realmSet$category(String value);
    public void realmSet$productDescription(String value);
    public void realmSet$country(String value);
    public void realmSet$errorDetail(String value);
    public void realmSet$errorMessage(String value);
    public void realmSet$sessionId(String value);
    /**
     * Passing a new RealmList through a setter replaces the whole list for that field.
     */
    public void realmSet$adsList(RealmList<InAppAdsList> value);
    public void realmSet$successMessage(String value);
}
