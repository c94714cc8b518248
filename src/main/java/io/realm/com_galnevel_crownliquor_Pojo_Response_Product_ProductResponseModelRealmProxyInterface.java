/*
 * Declares matched read and write accessors for a product response record held through Realm, each
 * named with a realmGet$ or realmSet$ prefix plus a field suffix. Every getter has a setter with
 * the same suffix and the same type. Fields fall into three kinds: scalar values (ints, one float
 * and strings), single linked objects (a product and one user review), and RealmList collections
 * (ads, rating summaries and reviews).
 */
package io.realm;

import com.galnevel.crownliquor.Pojo.Response.Product.ProductModel;
import com.galnevel.crownliquor.Pojo.Response.Product.RatingSummaryModel;
import com.galnevel.crownliquor.Pojo.Response.Product.UserReviewModel;
import com.galnevel.crownliquor.Pojo.Response.StoreGetHome.InAppAdsList;

public interface com_galnevel_crownliquor_Pojo_Response_Product_ProductResponseModelRealmProxyInterface {
    public int realmGet$appId();
    public void realmSet$appId(int value);
    public String realmGet$messageType();
    public void realmSet$messageType(String value);
    public String realmGet$messageTitle();
    public void realmSet$messageTitle(String value);
    public int realmGet$inventory();
    public void realmSet$inventory(int value);
    /**
     * List-valued fields use RealmList rather than java.util.List, so InAppAdsList,
     * RatingSummaryModel and UserReviewModel elements are typed against Realm's collection class.
     */
    public RealmList<InAppAdsList> realmGet$adsList();
    public void realmSet$adsList(RealmList<InAppAdsList> value);
    public String realmGet$country();
    public void realmSet$country(String value);
    public RealmList<RatingSummaryModel> realmGet$ratingSummary();
    public void realmSet$ratingSummary(RealmList<RatingSummaryModel> value);
    /**
     * Capitalised suffixes such as RatingAverage and ReviewTotalCount are part of the accessor
     * names, so callers must match that casing exactly.
     */
    public float realmGet$RatingAverage();
    public void realmSet$RatingAverage(float value);
    public int realmGet$ReviewTotalCount();
    public void realmSet$ReviewTotalCount(int value);
    public String realmGet$category();
    public void realmSet$category(String value);
    public String realmGet$sessionId();
    public void realmSet$sessionId(String value);
    public String realmGet$region();
    public void realmSet$region(String value);
    public String realmGet$successMessage();
    public void realmSet$successMessage(String value);
    public String realmGet$errorMessage();
    public void realmSet$errorMessage(String value);
    public String realmGet$errorDetail();
    public void realmSet$errorDetail(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$varietal();
    public void realmSet$varietal(String value);
    /**
     * The product and userReview fields each hold one linked object, unlike the list fields.
     */
    public ProductModel realmGet$product();
    public void realmSet$product(ProductModel value);
    public String realmGet$productDescription();
    public void realmSet$productDescription(String value);
    public RealmList<UserReviewModel> realmGet$productReviewList();
    public void realmSet$productReviewList(RealmList<UserReviewModel> value);
    /**
     * This single review is separate from the productReviewList collection above and has its own
     * accessor pair.
     */
    public UserReviewModel realmGet$userReview();
    public void realmSet$userReview(UserReviewModel value);
}
