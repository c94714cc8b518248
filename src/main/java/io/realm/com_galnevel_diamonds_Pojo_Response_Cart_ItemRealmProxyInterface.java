/*
 * Accessor pairs for one cart line item, the same type ListOrder uses for its listOrderItem list.
 * Many amounts come in pairs: a number such as itemTotal, finalPrice or offerPrice, plus a
 * matching Display String. The shown text is therefore stored as a value, not formatted by these
 * accessors. Per-line charges and discounts link out through RealmList<Charge> and
 * RealmList<Discount>.
 */
package io.realm;

import com.galnevel.diamonds.Pojo.Response.Cart.Charge;
import com.galnevel.diamonds.Pojo.Response.Cart.Discount;

/**
 * Most ids and money fields are boxed Integer or Double and may be null. dealId, dealInventory,
 * Popularity, ratingCount and the float fields are primitives that read 0 when unset.
 */
public interface com_galnevel_diamonds_Pojo_Response_Cart_ItemRealmProxyInterface {
    public Integer realmGet$cartId();
    public void realmSet$cartId(Integer value);
    public String realmGet$productName();
    public void realmSet$productName(String value);
    public Integer realmGet$appId();
    public void realmSet$appId(Integer value);
    public Integer realmGet$storeId();
    public void realmSet$storeId(Integer value);
    public String realmGet$brandedBy();
    public void realmSet$brandedBy(String value);
    public Integer realmGet$cartItemId();
    public void realmSet$cartItemId(Integer value);
    public String realmGet$productImage();
    public void realmSet$productImage(String value);
    public Integer realmGet$categoryId();
    public void realmSet$categoryId(Integer value);
    public String realmGet$category();
    public void realmSet$category(String value);
    public Integer realmGet$pack();
    public void realmSet$pack(Integer value);
    /**
     * ManufacturedBy keeps its capital M, and the getter and setter names must match that spelling
     * exactly.
     */
    public String realmGet$ManufacturedBy();
    public void realmSet$ManufacturedBy(String value);
    public Integer realmGet$productId();
    public void realmSet$productId(Integer value);
    /**
     * taxRate and price are nullable Double, so arithmetic such as price times taxRate throws
     * NullPointerException on unboxing if either value is null.
     */
    public Double realmGet$taxRate();
    public void realmSet$taxRate(Double value);
    public String realmGet$successMessage();
    public void realmSet$successMessage(String value);
    public Integer realmGet$unitSizeId();
    public void realmSet$unitSizeId(Integer value);
    public Double realmGet$price();
    public void realmSet$price(Double value);
    public Double realmGet$itemTotal();
    public void realmSet$itemTotal(Double value);
    public String realmGet$itemTotalDisplay();
    public void realmSet$itemTotalDisplay(String value);
    /**
     * inventory and quantity are nullable Integer. Comparing them, for example quantity 3 against
     * inventory 2, needs both to be non-null before unboxing.
     */
    public Integer realmGet$inventory();
    public void realmSet$inventory(Integer value);
    public Integer realmGet$quantity();
    public void realmSet$quantity(Integer value);
    /**
     * Deal fields are primitive int, so a value that was never set reads 0, not null.
     */
    public int realmGet$dealId();
    public void realmSet$dealId(int value);
    public int realmGet$dealInventory();
    public void realmSet$dealInventory(int value);
    public String realmGet$unitSize();
    public void realmSet$unitSize(String value);
    /**
     * uPC and sKU are Strings, so a code such as 0123 keeps its leading zero.
     */
    public String realmGet$uPC();
    public void realmSet$uPC(String value);
    public String realmGet$sKU();
    public void realmSet$sKU(String value);
    public int realmGet$Popularity();
    public void realmSet$Popularity(int value);
    /**
     * ratingAverage is a float, for example 4.5, stored apart from the int ratingCount. Both read
     * 0 when unset.
     */
    public float realmGet$ratingAverage();
    public void realmSet$ratingAverage(float value);
    public int realmGet$ratingCount();
    public void realmSet$ratingCount(int value);
    public String realmGet$dealInventoryMessage();
    public void realmSet$dealInventoryMessage(String value);
    public Integer realmGet$userId();
    public void realmSet$userId(Integer value);
    /**
     * itemTotalSaving is a String rather than a number, even though it has its own Display
     * partner, so any arithmetic on it needs parsing first.
     */
    public String realmGet$itemTotalSaving();
    public void realmSet$itemTotalSaving(String value);
    public String realmGet$itemTotalSavingDisplay();
    public void realmSet$itemTotalSavingDisplay(String value);
    /**
     * Charges and discounts for this single line are lists of the same Charge and Discount types
     * that ListOrder uses at order level.
     */
    public RealmList<Charge> realmGet$listCharge();
    public void realmSet$listCharge(RealmList<Charge> value);
    public RealmList<Discount> realmGet$listDiscount();
    public void realmSet$listDiscount(RealmList<Discount> value);
    public Integer realmGet$regionId();
    public void realmSet$regionId(Integer value);
    public Integer realmGet$countryId();
    public void realmSet$countryId(Integer value);
    public String realmGet$errorMessage();
    public void realmSet$errorMessage(String value);
    public String realmGet$errorDetail();
    public void realmSet$errorDetail(String value);
    /**
     * finalPrice and finalItemTotal are primitive floats while price and itemTotal are Double, so
     * mixing them can surprise. For example, 9.99f widens to 9.989999771118164, which is not equal
     * to 9.99.
     */
    public float realmGet$finalPrice();
    public void realmSet$finalPrice(float value);
    public String realmGet$finalPriceDisplay();
    public void realmSet$finalPriceDisplay(String value);
    public float realmGet$finalItemTotal();
    public void realmSet$finalItemTotal(float value);
    public String realmGet$finalItemTotalDisplay();
    public void realmSet$finalItemTotalDisplay(String value);
    public String realmGet$textType();
    public void realmSet$textType(String value);
    public String realmGet$messageTitle();
    public void realmSet$messageTitle(String value);
    public String realmGet$messageType();
    public void realmSet$messageType(String value);
    /**
     * offerPrice is a nullable Double, with its text form and its offerType kept as separate
     * Strings.
     */
    public Double realmGet$offerPrice();
    public void realmSet$offerPrice(Double value);
    public String realmGet$offerPriceDisplay();
    public void realmSet$offerPriceDisplay(String value);
    public String realmGet$offerType();
    public void realmSet$offerType(String value);
    public Integer realmGet$varietalId();
    public void realmSet$varietalId(Integer value);
    public Integer realmGet$typeId();
    public void realmSet$typeId(Integer value);
    public Integer realmGet$quantityOrdered();
    public void realmSet$quantityOrdered(Integer value);
    /**
     * pID keeps its unusual casing and, like productId, is a nullable Integer.
     */
    public Integer realmGet$pID();
    public void realmSet$pID(Integer value);
    public String realmGet$priceDisplay();
    public void realmSet$priceDisplay(String value);
    /**
     * The shipping restriction flags are primitive boolean. disableShippingCateogory keeps that
     * spelling, which its accessor names must match.
     */
    public boolean realmGet$isBottleLimitAtRetail();
    public void realmSet$isBottleLimitAtRetail(boolean value);
    public boolean realmGet$disableShipping();
    public void realmSet$disableShipping(boolean value);
    public boolean realmGet$disableShippingSize();
    public void realmSet$disableShippingSize(boolean value);
    public boolean realmGet$disableShippingCateogory();
    public void realmSet$disableShippingCateogory(boolean value);


}
