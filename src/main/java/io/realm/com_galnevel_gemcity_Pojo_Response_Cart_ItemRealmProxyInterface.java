/*
 * Declares the Realm accessor pairs for a stored cart line item: scope ids, product details,
 * prices in several forms, shipping restriction flags, per-item result messages and deal data.
 * Many numbers appear twice, once as a number and once as a ...Display String. The two are stored
 * separately, so writing one never updates the other. Discounts and charges attach through
 * RealmList links to the Discount and Charge types.
 */
package io.realm;

import com.galnevel.gemcity.Pojo.Response.Cart.Charge;
import com.galnevel.gemcity.Pojo.Response.Cart.Discount;

public interface com_galnevel_gemcity_Pojo_Response_Cart_ItemRealmProxyInterface {
    /**
     * Popularity is a primitive int with a capitalised name. It reads 0 when unset, and the
     * accessor must keep matching the stored field name.
     */
    public int realmGet$Popularity();
    public void realmSet$Popularity(int value);
    /**
     * The ids from cartItemId through pID are boxed Integer, so any of them may be null. Unboxing
     * one into an int without a check throws NullPointerException.
     */
    public Integer realmGet$cartItemId();
    public void realmSet$cartItemId(Integer value);
    public Integer realmGet$cartId();
    public void realmSet$cartId(Integer value);
    public Integer realmGet$storeId();
    public void realmSet$storeId(Integer value);
    public Integer realmGet$countryId();
    public void realmSet$countryId(Integer value);
    public Integer realmGet$regionId();
    public void realmSet$regionId(Integer value);
    public Integer realmGet$userId();
    public void realmSet$userId(Integer value);
    public String realmGet$productImage();
    public void realmSet$productImage(String value);
    public Integer realmGet$productId();
    public void realmSet$productId(Integer value);
    /**
     * pID and productId are separate stored values, and setting one leaves the other unchanged.
     */
    public Integer realmGet$pID();
    public void realmSet$pID(Integer value);
    /**
     * itemTotal, price and offerPrice are Double, while finalPrice and finalItemTotal below are
     * float with only about 7 significant digits. For example, 1234567.89 stored in a float reads
     * back as 1234567.875.
     */
    public Double realmGet$itemTotal();
    public void realmSet$itemTotal(Double value);
    public Double realmGet$price();
    public void realmSet$price(Double value);
    public Integer realmGet$quantity();
    public void realmSet$quantity(Integer value);
    public String realmGet$productName();
    public void realmSet$productName(String value);
    public String realmGet$ManufacturedBy();
    public void realmSet$ManufacturedBy(String value);
    public String realmGet$brandedBy();
    public void realmSet$brandedBy(String value);
    public String realmGet$sKU();
    public void realmSet$sKU(String value);
    public String realmGet$uPC();
    public void realmSet$uPC(String value);
    public Integer realmGet$quantityOrdered();
    public void realmSet$quantityOrdered(Integer value);
    public Integer realmGet$pack();
    public void realmSet$pack(Integer value);
    public Double realmGet$offerPrice();
    public void realmSet$offerPrice(Double value);
    public String realmGet$offerPriceDisplay();
    public void realmSet$offerPriceDisplay(String value);
    /**
     * isBottleLimitAtRetail and the three disableShipping flags below are primitive boolean and
     * read false until set.
     */
    public boolean realmGet$isBottleLimitAtRetail();
    public void realmSet$isBottleLimitAtRetail(boolean value);
    public String realmGet$category();
    public void realmSet$category(String value);
    public Integer realmGet$typeId();
    public void realmSet$typeId(Integer value);
    public Integer realmGet$varietalId();
    public void realmSet$varietalId(Integer value);
    public Integer realmGet$appId();
    public void realmSet$appId(Integer value);
    public String realmGet$priceDisplay();
    public void realmSet$priceDisplay(String value);
    public String realmGet$itemTotalDisplay();
    public void realmSet$itemTotalDisplay(String value);
    public Integer realmGet$unitSizeId();
    public void realmSet$unitSizeId(Integer value);
    public String realmGet$unitSize();
    public void realmSet$unitSize(String value);
    public String realmGet$offerType();
    public void realmSet$offerType(String value);
    public Integer realmGet$inventory();
    public void realmSet$inventory(Integer value);
    public Integer realmGet$categoryId();
    public void realmSet$categoryId(Integer value);
    public String realmGet$textType();
    public void realmSet$textType(String value);
    public Double realmGet$taxRate();
    public void realmSet$taxRate(Double value);
    /**
     * ratingCount and ratingAverage are primitives, so an item whose ratings were never set reads
     * 0 and 0.0, not null.
     */
    public int realmGet$ratingCount();
    public void realmSet$ratingCount(int value);
    public float realmGet$ratingAverage();
    public void realmSet$ratingAverage(float value);
    public boolean realmGet$disableShipping();
    public void realmSet$disableShipping(boolean value);
    public boolean realmGet$disableShippingCateogory();
    public void realmSet$disableShippingCateogory(boolean value);
    public boolean realmGet$disableShippingSize();
    public void realmSet$disableShippingSize(boolean value);
    public float realmGet$finalPrice();
    public void realmSet$finalPrice(float value);
    public float realmGet$finalItemTotal();
    public void realmSet$finalItemTotal(float value);
    public String realmGet$finalItemTotalDisplay();
    public void realmSet$finalItemTotalDisplay(String value);
    public String realmGet$finalPriceDisplay();
    public void realmSet$finalPriceDisplay(String value);
    /**
     * itemTotalSaving is held as a String, unlike itemTotal, so any arithmetic on it must parse
     * the text first.
     */
    public String realmGet$itemTotalSaving();
    public void realmSet$itemTotalSaving(String value);
    public String realmGet$itemTotalSavingDisplay();
    public void realmSet$itemTotalSavingDisplay(String value);
    /**
     * messageType through successMessage are independent nullable Strings, and any of them may be
     * absent on a given item.
     */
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
    /**
     * dealId is a primitive int, so an unset value cannot be told apart from a deal id of 0 by
     * this field alone.
     */
    public int realmGet$dealId();
    public void realmSet$dealId(int value);
    /**
     * listDiscount and listCharge are live on a managed item, so edits need a write transaction.
     * Removing an entry only unlinks it and does not delete the stored Discount or Charge object.
     */
    public RealmList<Discount> realmGet$listDiscount();
    public void realmSet$listDiscount(RealmList<Discount> value);
    public RealmList<Charge> realmGet$listCharge();
    public void realmSet$listCharge(RealmList<Charge> value);
    public String realmGet$dealInventoryMessage();
    public void realmSet$dealInventoryMessage(String value);
    /**
     * dealInventory is a primitive int that reads 0 when unset. It is independent of the nullable
     * Integer inventory above.
     */
    public int realmGet$dealInventory();
    public void realmSet$dealInventory(int value);
}
