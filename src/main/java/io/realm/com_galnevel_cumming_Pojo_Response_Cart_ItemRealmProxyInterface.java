/*
 * Declares the accessor contract for a stored cart line item: product identity, quantities, prices
 * in numeric and display form, catalog attributes, per-item charges and discounts, deal limits,
 * and messages returned with the item. Realm's proxy backs each pair with one column or link of
 * the stored object, so writes on a managed instance need an open write transaction. The two
 * RealmList pairs link to the same Charge and Discount types that the order model uses for its own
 * lists.
 */
package io.realm;

import com.galnevel.cumming.Pojo.Response.Cart.Charge;
import com.galnevel.cumming.Pojo.Response.Cart.Discount;

public interface com_galnevel_cumming_Pojo_Response_Cart_ItemRealmProxyInterface {
    /**
     * Boxed Integer ids map to nullable columns; a missing id reads null, and unboxing it into an
     * int throws NullPointerException.
     */
    public Integer realmGet$cartItemId();
    public void realmSet$cartItemId(Integer value);
    public String realmGet$productName();
    public void realmSet$productName(String value);
    public Integer realmGet$productId();
    public void realmSet$productId(Integer value);
    /**
     * quantityOrdered and quantity are two independent nullable columns, and nothing in this
     * contract keeps them equal.
     */
    public Integer realmGet$quantityOrdered();
    public void realmSet$quantityOrdered(Integer value);
    public Integer realmGet$quantity();
    public void realmSet$quantity(Integer value);
    public String realmGet$offerType();
    public void realmSet$offerType(String value);
    /**
     * Numeric prices mix types. offerPrice, itemTotal, taxRate and price are nullable Double,
     * while finalPrice, finalItemTotal and ratingAverage are required float, which reads 0 when
     * unset and keeps only about seven significant digits. For example, 0.1f widened to double
     * reads 0.10000000149011612.
     */
    public Double realmGet$offerPrice();
    public void realmSet$offerPrice(Double value);
    public Double realmGet$itemTotal();
    public void realmSet$itemTotal(Double value);
    /**
     * Display strings are separate columns from the numbers they show. Setting itemTotal does not
     * change itemTotalDisplay, so both must be written to stay consistent.
     */
    public String realmGet$itemTotalDisplay();
    public void realmSet$itemTotalDisplay(String value);
    public float realmGet$finalPrice();
    public void realmSet$finalPrice(float value);
    public float realmGet$finalItemTotal();
    public void realmSet$finalItemTotal(float value);
    public String realmGet$finalPriceDisplay();
    public void realmSet$finalPriceDisplay(String value);
    public String realmGet$finalItemTotalDisplay();
    public void realmSet$finalItemTotalDisplay(String value);
    public Double realmGet$taxRate();
    public void realmSet$taxRate(Double value);
    public String realmGet$uPC();
    public void realmSet$uPC(String value);
    public String realmGet$sKU();
    public void realmSet$sKU(String value);
    public String realmGet$offerPriceDisplay();
    public void realmSet$offerPriceDisplay(String value);
    public Integer realmGet$cartId();
    public void realmSet$cartId(Integer value);
    public Integer realmGet$typeId();
    public void realmSet$typeId(Integer value);
    public String realmGet$category();
    public void realmSet$category(String value);
    public Integer realmGet$inventory();
    public void realmSet$inventory(Integer value);
    /**
     * pID is a nullable Integer stored separately from productId, and each is set independently.
     */
    public Integer realmGet$pID();
    public void realmSet$pID(Integer value);
    public float realmGet$ratingAverage();
    public void realmSet$ratingAverage(float value);
    public int realmGet$ratingCount();
    public void realmSet$ratingCount(int value);
    public String realmGet$priceDisplay();
    public void realmSet$priceDisplay(String value);
    public Double realmGet$price();
    public void realmSet$price(Double value);
    public Integer realmGet$categoryId();
    public void realmSet$categoryId(Integer value);
    public Integer realmGet$varietalId();
    public void realmSet$varietalId(Integer value);
    public String realmGet$brandedBy();
    public void realmSet$brandedBy(String value);
    public String realmGet$ManufacturedBy();
    public void realmSet$ManufacturedBy(String value);
    public String realmGet$productImage();
    public void realmSet$productImage(String value);
    public int realmGet$Popularity();
    public void realmSet$Popularity(int value);
    public Integer realmGet$countryId();
    public void realmSet$countryId(Integer value);
    public Integer realmGet$regionId();
    public void realmSet$regionId(Integer value);
    public Integer realmGet$userId();
    public void realmSet$userId(Integer value);
    public Integer realmGet$storeId();
    public void realmSet$storeId(Integer value);
    public Integer realmGet$unitSizeId();
    public void realmSet$unitSizeId(Integer value);
    /**
     * listCharge and listDiscount are one-to-many links. On a managed item the getter returns a
     * live list, and the setter replaces every existing link.
     */
    public RealmList<Charge> realmGet$listCharge();
    public void realmSet$listCharge(RealmList<Charge> value);
    public RealmList<Discount> realmGet$listDiscount();
    public void realmSet$listDiscount(RealmList<Discount> value);
    public String realmGet$unitSize();
    public void realmSet$unitSize(String value);
    public Integer realmGet$appId();
    public void realmSet$appId(Integer value);
    public String realmGet$messageType();
    public void realmSet$messageType(String value);
    public String realmGet$messageTitle();
    public void realmSet$messageTitle(String value);
    public String realmGet$successMessage();
    public void realmSet$successMessage(String value);
    public String realmGet$textType();
    public void realmSet$textType(String value);
    public Integer realmGet$pack();
    public void realmSet$pack(Integer value);
    /**
     * dealId and dealInventory are required ints, so an item never given deal values reads 0 in
     * both rather than null.
     */
    public int realmGet$dealId();
    public void realmSet$dealId(int value);
    public int realmGet$dealInventory();
    public void realmSet$dealInventory(int value);
    public String realmGet$dealInventoryMessage();
    public void realmSet$dealInventoryMessage(String value);
    /**
     * The primitive boolean pairs in this type, including the three disableShipping flags below,
     * are required columns and read false when unset.
     */
    public boolean realmGet$isBottleLimitAtRetail();
    public void realmSet$isBottleLimitAtRetail(boolean value);
    public String realmGet$errorMessage();
    public void realmSet$errorMessage(String value);
    public String realmGet$errorDetail();
    public void realmSet$errorDetail(String value);
    /**
     * itemTotalSaving is stored as a String although it names an amount. Arithmetic on it needs
     * parsing, which can throw NumberFormatException.
     */
    public String realmGet$itemTotalSaving();
    public void realmSet$itemTotalSaving(String value);
    public String realmGet$itemTotalSavingDisplay();
    public void realmSet$itemTotalSavingDisplay(String value);
    public boolean realmGet$disableShipping();
    public void realmSet$disableShipping(boolean value);
    public boolean realmGet$disableShippingSize();
    public void realmSet$disableShippingSize(boolean value);
    public boolean realmGet$disableShippingCateogory();
    public void realmSet$disableShippingCateogory(boolean value);
}
