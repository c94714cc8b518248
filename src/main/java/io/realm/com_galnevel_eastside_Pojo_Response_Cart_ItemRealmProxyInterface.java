/*
 * Declares accessors for one cart line item, also used as an order line by the order model. It
 * combines product identity, pricing, deal and rating data, quantity and inventory, shipping
 * flags, messages, and links to the item's own Charge and Discount lists. Numeric values often
 * appear twice, as a number and as a separately stored display string, and nothing here ties the
 * two together. On a managed object the getters read the database row and the setters write it
 * inside a write transaction.
 */
package io.realm;

import com.galnevel.eastside.Pojo.Response.Cart.Charge;
import com.galnevel.eastside.Pojo.Response.Cart.Discount;

/**
 * Ids here are mostly nullable Integer, while dealId, dealInventory, ratingCount and Popularity
 * are required ints that read 0 when never set.
 */
public interface com_galnevel_eastside_Pojo_Response_Cart_ItemRealmProxyInterface {
    public Integer realmGet$regionId();
    public void realmSet$regionId(Integer value);
    public Integer realmGet$countryId();
    public void realmSet$countryId(Integer value);
    public boolean realmGet$isBottleLimitAtRetail();
    public void realmSet$isBottleLimitAtRetail(boolean value);
    public String realmGet$messageType();
    public void realmSet$messageType(String value);
    public String realmGet$messageTitle();
    public void realmSet$messageTitle(String value);
    /**
     * dealId and dealInventory are primitive, so a line with no deal cannot be told from one whose
     * id is 0.
     */
    public int realmGet$dealId();
    public void realmSet$dealId(int value);
    public int realmGet$dealInventory();
    public void realmSet$dealInventory(int value);
    public String realmGet$dealInventoryMessage();
    public void realmSet$dealInventoryMessage(String value);
    /**
     * ratingAverage is a 32-bit float while price and offerPrice are Double, so mixing them widens
     * the float and carries its rounding.
     */
    public float realmGet$ratingAverage();
    public void realmSet$ratingAverage(float value);
    public int realmGet$ratingCount();
    public void realmSet$ratingCount(int value);
    public String realmGet$category();
    public void realmSet$category(String value);
    public Integer realmGet$categoryId();
    public void realmSet$categoryId(Integer value);
    public Integer realmGet$typeId();
    public void realmSet$typeId(Integer value);
    public Integer realmGet$varietalId();
    public void realmSet$varietalId(Integer value);
    public String realmGet$brandedBy();
    public void realmSet$brandedBy(String value);
    public String realmGet$ManufacturedBy();
    public void realmSet$ManufacturedBy(String value);
    public String realmGet$uPC();
    public void realmSet$uPC(String value);
    public String realmGet$sKU();
    public void realmSet$sKU(String value);
    public Integer realmGet$productId();
    public void realmSet$productId(Integer value);
    public Integer realmGet$cartId();
    public void realmSet$cartId(Integer value);
    public String realmGet$productImage();
    public void realmSet$productImage(String value);
    public String realmGet$productName();
    public void realmSet$productName(String value);
    public Integer realmGet$cartItemId();
    public void realmSet$cartItemId(Integer value);
    public String realmGet$priceDisplay();
    public void realmSet$priceDisplay(String value);
    public Integer realmGet$userId();
    public void realmSet$userId(Integer value);
    /**
     * price, offerPrice, itemTotal and taxRate are nullable Double; unboxing any of them when null
     * throws NullPointerException.
     */
    public Double realmGet$price();
    public void realmSet$price(Double value);
    public Double realmGet$offerPrice();
    public void realmSet$offerPrice(Double value);
    public String realmGet$offerPriceDisplay();
    public void realmSet$offerPriceDisplay(String value);
    public String realmGet$offerType();
    public void realmSet$offerType(String value);
    public String realmGet$textType();
    public void realmSet$textType(String value);
    public String realmGet$itemTotalDisplay();
    public void realmSet$itemTotalDisplay(String value);
    public String realmGet$itemTotalSaving();
    public void realmSet$itemTotalSaving(String value);
    public String realmGet$itemTotalSavingDisplay();
    public void realmSet$itemTotalSavingDisplay(String value);
    /**
     * finalPrice and finalItemTotal are float, unlike the Double prices above; 19.99f widened to
     * double is 19.989999771118164, so comparing it with a Double 19.99 using == is false.
     */
    public float realmGet$finalPrice();
    public void realmSet$finalPrice(float value);
    public String realmGet$finalPriceDisplay();
    public void realmSet$finalPriceDisplay(String value);
    public float realmGet$finalItemTotal();
    public void realmSet$finalItemTotal(float value);
    public String realmGet$finalItemTotalDisplay();
    public void realmSet$finalItemTotalDisplay(String value);
    /**
     * quantity, quantityOrdered and inventory are nullable Integer, so arithmetic such as quantity
     * * price throws when either is null.
     */
    public Integer realmGet$quantity();
    public void realmSet$quantity(Integer value);
    public Integer realmGet$quantityOrdered();
    public void realmSet$quantityOrdered(Integer value);
    public Integer realmGet$inventory();
    public void realmSet$inventory(Integer value);
    public String realmGet$successMessage();
    public void realmSet$successMessage(String value);
    /**
     * Each item holds its own charge and discount lists, separate from the order-level lists on
     * ListOrder; on a managed object these are live lists.
     */
    public RealmList<Charge> realmGet$listCharge();
    public void realmSet$listCharge(RealmList<Charge> value);
    public RealmList<Discount> realmGet$listDiscount();
    public void realmSet$listDiscount(RealmList<Discount> value);
    public String realmGet$unitSize();
    public void realmSet$unitSize(String value);
    public Integer realmGet$appId();
    public void realmSet$appId(Integer value);
    public int realmGet$Popularity();
    public void realmSet$Popularity(int value);
    public Integer realmGet$storeId();
    public void realmSet$storeId(Integer value);
    public Double realmGet$itemTotal();
    public void realmSet$itemTotal(Double value);
    public Double realmGet$taxRate();
    public void realmSet$taxRate(Double value);
    /**
     * The three shipping flags are primitive boolean and read false when never set.
     */
    public boolean realmGet$disableShipping();
    public void realmSet$disableShipping(boolean value);
    public boolean realmGet$disableShippingCateogory();
    public void realmSet$disableShippingCateogory(boolean value);
    public boolean realmGet$disableShippingSize();
    public void realmSet$disableShippingSize(boolean value);
    public Integer realmGet$unitSizeId();
    public void realmSet$unitSizeId(Integer value);
    /**
     * Kept alongside productId as a separate nullable Integer; nothing here relates the two.
     */
    public Integer realmGet$pID();
    public void realmSet$pID(Integer value);
    public Integer realmGet$pack();
    public void realmSet$pack(Integer value);
    public String realmGet$errorMessage();
    public void realmSet$errorMessage(String value);
    public String realmGet$errorDetail();
    public void realmSet$errorDetail(String value);
}
