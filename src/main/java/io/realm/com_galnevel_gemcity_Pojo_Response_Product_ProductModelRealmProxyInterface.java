/*
 * Declares the getter and setter pairs that Realm's generated proxy routes ProductModel's field
 * access through. The Java type of each pair decides whether the stored value may be missing.
 * Primitive int and boolean pairs always hold a value, while the boxed Double and Integer pairs
 * can hold null.
 */
package io.realm;

/**
 * Accessor contract for the Realm proxy of ProductModel, which the generated
 * com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxy implements: one
 * realmGet$/realmSet$ pair per persisted field, with the field's own name and type.
 */
public interface com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface {
    /**
     * Accessor names copy the field names exactly, case included, so pid, Popularity, UPC and
     * DealTitle each keep their own spelling; a field renamed in the model needs its pair renamed
     * here to match.
     */
    public int realmGet$pid();
    public void realmSet$pid(int value);
    public boolean realmGet$isFavorite();
    public void realmSet$isFavorite(boolean value);
    public String realmGet$productName();
    public void realmSet$productName(String value);
    public String realmGet$UPC();
    public void realmSet$UPC(String value);
    public String realmGet$DealTitle();
    public void realmSet$DealTitle(String value);
    public String realmGet$dealTitle2();
    public void realmSet$dealTitle2(String value);
    public String realmGet$SKU();
    public void realmSet$SKU(String value);
    /**
     * price and offerPrice are boxed Double, so an unset value reads back as null rather than 0.0,
     * and unboxing it without a check throws NullPointerException.
     */
    public Double realmGet$price();
    public void realmSet$price(Double value);
    public Double realmGet$offerPrice();
    public void realmSet$offerPrice(Double value);
    /**
     * stock, inCart, inventory, dealId and dealInventory are primitive int, so an unset value
     * reads as 0 and cannot be told apart from a real zero.
     */
    public int realmGet$stock();
    public void realmSet$stock(int value);
    public String realmGet$Manufacturer();
    public void realmSet$Manufacturer(String value);
    public String realmGet$webARLink();
    public void realmSet$webARLink(String value);
    public String realmGet$vintage();
    public void realmSet$vintage(String value);
    public String realmGet$dealDiscountGroupId();
    public void realmSet$dealDiscountGroupId(String value);
    public String realmGet$foodPairing();
    public void realmSet$foodPairing(String value);
    public int realmGet$Popularity();
    public void realmSet$Popularity(int value);
    public int realmGet$inCart();
    public void realmSet$inCart(int value);
    public String realmGet$Brand();
    public void realmSet$Brand(String value);
    public String realmGet$priceDisplay();
    public void realmSet$priceDisplay(String value);
    public String realmGet$offerPriceDisplay();
    public void realmSet$offerPriceDisplay(String value);
    public String realmGet$savePriceDisplay();
    public void realmSet$savePriceDisplay(String value);
    public String realmGet$savePercentage();
    public void realmSet$savePercentage(String value);
    public String realmGet$productImg();
    public void realmSet$productImg(String value);
    public String realmGet$size();
    public void realmSet$size(String value);
    /**
     * The boolean pairs read false when never set.
     */
    public boolean realmGet$cartStatus();
    public void realmSet$cartStatus(boolean value);
    public int realmGet$inventory();
    public void realmSet$inventory(int value);
    public int realmGet$dealId();
    public void realmSet$dealId(int value);
    public String realmGet$dealInventoryMessage();
    public void realmSet$dealInventoryMessage(String value);
    public int realmGet$dealInventory();
    public void realmSet$dealInventory(int value);
    public boolean realmGet$isBottleLimitAtRetail();
    public void realmSet$isBottleLimitAtRetail(boolean value);
    public boolean realmGet$isUnLimited();
    public void realmSet$isUnLimited(boolean value);
    public boolean realmGet$isTopPicks();
    public void realmSet$isTopPicks(boolean value);
    /**
     * Unlike the primitive pid, productId is a boxed Integer and can be null.
     */
    public Integer realmGet$productId();
    public void realmSet$productId(Integer value);
}
