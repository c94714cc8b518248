/*
 * Declares the Realm accessor contract for a cart item record, with one realmGet$ and realmSet$
 * pair per stored field that Realm uses to read and write managed objects. The item carries
 * product identity, pricing, inventory, rating, messages and shipping flags. It also links to
 * RealmList collections of Charge and Discount objects from the same Cart package. The order model
 * uses this same Item type as the element of its item list, so a change here affects both cart and
 * order records.
 */
package io.realm;

import com.galnevel.rumson.Pojo.Response.Cart.Charge;
import com.galnevel.rumson.Pojo.Response.Cart.Discount;

public interface com_galnevel_rumson_Pojo_Response_Cart_ItemRealmProxyInterface {
    public Integer realmGet$regionId();
    public void realmSet$regionId(Integer value);
    /**
     * Price fields use mixed numeric types. offerPrice, itemTotal, price and taxRate are nullable
     * Double, while finalPrice and finalItemTotal further down are primitive float. Moving a value
     * from a Double field into a float one therefore needs an explicit narrowing conversion and
     * cannot carry null.
     */
    public Double realmGet$offerPrice();
    public void realmSet$offerPrice(Double value);
    public String realmGet$ManufacturedBy();
    public void realmSet$ManufacturedBy(String value);
    public Integer realmGet$appId();
    public void realmSet$appId(Integer value);
    public float realmGet$ratingAverage();
    public void realmSet$ratingAverage(float value);
    public String realmGet$uPC();
    public void realmSet$uPC(String value);
    public Integer realmGet$unitSizeId();
    public void realmSet$unitSizeId(Integer value);
    /**
     * dealInventory, ratingCount, dealId and Popularity are primitive ints and read 0 when unset.
     * inventory and quantity are nullable Integer, so code must null-check them before unboxing.
     */
    public int realmGet$dealInventory();
    public void realmSet$dealInventory(int value);
    public int realmGet$ratingCount();
    public void realmSet$ratingCount(int value);
    public Integer realmGet$categoryId();
    public void realmSet$categoryId(Integer value);
    public float realmGet$finalPrice();
    public void realmSet$finalPrice(float value);
    public int realmGet$dealId();
    public void realmSet$dealId(int value);
    public String realmGet$productName();
    public void realmSet$productName(String value);
    public Integer realmGet$inventory();
    public void realmSet$inventory(Integer value);
    public Double realmGet$itemTotal();
    public void realmSet$itemTotal(Double value);
    /**
     * Several amounts have a String field next to the numeric one, such as itemTotalSaving and
     * itemTotalSavingDisplay. Each is a separate stored field with its own accessor pair.
     */
    public String realmGet$itemTotalSaving();
    public void realmSet$itemTotalSaving(String value);
    public String realmGet$unitSize();
    public void realmSet$unitSize(String value);
    public float realmGet$finalItemTotal();
    public void realmSet$finalItemTotal(float value);
    public String realmGet$brandedBy();
    public void realmSet$brandedBy(String value);
    public String realmGet$itemTotalSavingDisplay();
    public void realmSet$itemTotalSavingDisplay(String value);
    public String realmGet$errorDetail();
    public void realmSet$errorDetail(String value);
    public String realmGet$offerPriceDisplay();
    public void realmSet$offerPriceDisplay(String value);
    public Integer realmGet$productId();
    public void realmSet$productId(Integer value);
    public Double realmGet$price();
    public void realmSet$price(Double value);
    public Integer realmGet$pack();
    public void realmSet$pack(Integer value);
    public String realmGet$successMessage();
    public void realmSet$successMessage(String value);
    public int realmGet$Popularity();
    public void realmSet$Popularity(int value);
    public Integer realmGet$quantityOrdered();
    public void realmSet$quantityOrdered(Integer value);
    /**
     * listCharge and listDiscount are to-many relations to Charge and Discount objects, and each
     * of those objects also stores its own storeId.
     */
    public RealmList<Charge> realmGet$listCharge();
    public void realmSet$listCharge(RealmList<Charge> value);
    public Integer realmGet$storeId();
    public void realmSet$storeId(Integer value);
    public boolean realmGet$isBottleLimitAtRetail();
    public void realmSet$isBottleLimitAtRetail(boolean value);
    public String realmGet$sKU();
    public void realmSet$sKU(String value);
    public RealmList<Discount> realmGet$listDiscount();
    public void realmSet$listDiscount(RealmList<Discount> value);
    public String realmGet$messageTitle();
    public void realmSet$messageTitle(String value);
    public Double realmGet$taxRate();
    public void realmSet$taxRate(Double value);
    public String realmGet$messageType();
    public void realmSet$messageType(String value);
    public String realmGet$finalPriceDisplay();
    public void realmSet$finalPriceDisplay(String value);
    public String realmGet$errorMessage();
    public void realmSet$errorMessage(String value);
    public String realmGet$finalItemTotalDisplay();
    public void realmSet$finalItemTotalDisplay(String value);
    public Integer realmGet$cartId();
    public void realmSet$cartId(Integer value);
    public String realmGet$productImage();
    public void realmSet$productImage(String value);
    public boolean realmGet$disableShippingCateogory();
    public void realmSet$disableShippingCateogory(boolean value);
    /**
     * pID and productId are separate nullable Integer fields, each with its own accessors.
     */
    public Integer realmGet$pID();
    public void realmSet$pID(Integer value);
    public String realmGet$itemTotalDisplay();
    public void realmSet$itemTotalDisplay(String value);
    public Integer realmGet$cartItemId();
    public void realmSet$cartItemId(Integer value);
    public String realmGet$textType();
    public void realmSet$textType(String value);
    public String realmGet$offerType();
    public void realmSet$offerType(String value);
    /**
     * The three disableShipping flags are primitive booleans, so an unset flag reads as false.
     */
    public boolean realmGet$disableShippingSize();
    public void realmSet$disableShippingSize(boolean value);
    public boolean realmGet$disableShipping();
    public void realmSet$disableShipping(boolean value);
    public Integer realmGet$typeId();
    public void realmSet$typeId(Integer value);
    public Integer realmGet$varietalId();
    public void realmSet$varietalId(Integer value);
    public String realmGet$dealInventoryMessage();
    public void realmSet$dealInventoryMessage(String value);
    public Integer realmGet$countryId();
    public void realmSet$countryId(Integer value);
    public String realmGet$priceDisplay();
    public void realmSet$priceDisplay(String value);
    public Integer realmGet$userId();
    public void realmSet$userId(Integer value);
    public String realmGet$category();
    public void realmSet$category(String value);
    public Integer realmGet$quantity();
    public void realmSet$quantity(Integer value);
}
