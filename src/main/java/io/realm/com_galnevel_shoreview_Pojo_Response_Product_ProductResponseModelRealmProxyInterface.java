/*
 * Declares a typed get/set pair for each stored property of a product response record: ints and a
 * float for counts, ids, inventory and the rating average, strings for text such as messages,
 * region and session id, single links to a product and a user review, and lists of rating
 * summaries, reviews and ads. Each value is read through its realmGet$ method and written through
 * the realmSet$ method of the same name and type.
 */
package io.realm;

import com.galnevel.shoreview.Pojo.Response.Product.ProductModel;
import com.galnevel.shoreview.Pojo.Response.Product.RatingSummaryModel;
import com.galnevel.shoreview.Pojo.Response.Product.UserReviewModel;
import com.galnevel.shoreview.Pojo.Response.StoreGetHome.InAppAdsList;

public interface com_galnevel_shoreview_Pojo_Response_Product_ProductResponseModelRealmProxyInterface {
    public int realmGet$ReviewTotalCount();
    public void realmSet$ReviewTotalCount(int value);
    public int realmGet$appId();
    public void realmSet$appId(int value);
    public String realmGet$category();
    public void realmSet$category(String value);
    public String realmGet$country();
    public void realmSet$country(String value);
    public String realmGet$errorDetail();
    public void realmSet$errorDetail(String value);
    public String realmGet$errorMessage();
    public void realmSet$errorMessage(String value);
    public int realmGet$inventory();
    public void realmSet$inventory(int value);
    public String realmGet$messageTitle();
    public void realmSet$messageTitle(String value);
    public String realmGet$messageType();
    public void realmSet$messageType(String value);
    /**
     * A reference type, so it may be null, unlike the int and float properties.
     */
    public ProductModel realmGet$product();
    public void realmSet$product(ProductModel value);
    public String realmGet$productDescription();
    public void realmSet$productDescription(String value);
    public String realmGet$region();
    public void realmSet$region(String value);
    public String realmGet$sessionId();
    public void realmSet$sessionId(String value);
    public String realmGet$successMessage();
    public void realmSet$successMessage(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public UserReviewModel realmGet$userReview();
    public void realmSet$userReview(UserReviewModel value);
    public float realmGet$RatingAverage();
    public void realmSet$RatingAverage(float value);
    /**
     * RealmList properties hold an ordered collection of related models instead of a single link.
     */
    public RealmList<RatingSummaryModel> realmGet$ratingSummary();
    public void realmSet$ratingSummary(RealmList<RatingSummaryModel> value);
    public RealmList<UserReviewModel> realmGet$productReviewList();
    public void realmSet$productReviewList(RealmList<UserReviewModel> value);
    public String realmGet$varietal();
    public void realmSet$varietal(String value);
    /**
     * Its element type comes from the StoreGetHome package, unlike the other related models, which
     * come from Product.
     */
    public RealmList<InAppAdsList> realmGet$adsList();
    public void realmSet$adsList(RealmList<InAppAdsList> value);
}
