/*
 * Describes one cart or order line as Gson reads it from JSON, and doubles as a Realm model
 * because it extends RealmObject. Most numeric fields are boxed, so a key missing from the reply
 * leaves them null. The primitive fields fall back to 0 or false instead. Money values come in
 * pairs, a number and a matching Display string, and nothing here derives one from the other. The
 * few setters let calling code change quantity, names, ids and shipping flags on an instance after
 * it is read. Realm relies on the implicit no-argument constructor, so any added constructor needs
 * an empty one kept beside it.
 */
package com.galnevel.gemcity.Pojo.Response.Cart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.io.Serializable;

/**
 * One line of a cart or order.
 */
public class Item extends RealmObject implements Serializable {
    /**
     * The field name starts with a capital letter, unlike its neighbours. It is a primitive int,
     * so a missing Popularity key reads as 0.
     */
    @Expose
    @SerializedName("Popularity")
    private int Popularity;
    /**
     * Boxed ids such as this one stay null when the reply omits them. Unboxing one into an int,
     * for example int id = getCartItemId(), then throws NullPointerException.
     */
    @Expose
    @SerializedName("CartItemId")
    private Integer cartItemId;
    @Expose
    @SerializedName("CartId")
    private Integer cartId;
    @Expose
    @SerializedName("StoreId")
    private Integer storeId;
    @Expose
    @SerializedName("CountryId")
    private Integer countryId;
    @Expose
    @SerializedName("RegionId")
    private Integer regionId;
    @Expose
    @SerializedName("UserId")
    private Integer userId;
    @Expose
    @SerializedName("ProductImage")
    private String productImage;
    @Expose
    @SerializedName("ProductId")
    private Integer productId;
    /**
     * Stored separately from productId. Both getPID and getpID return this same field, and setPID
     * writes it.
     */
    @Expose
    @SerializedName("PID")
    private Integer pID;
    /**
     * The number behind itemTotalDisplay. It is kept as received and never computed from price and
     * quantity in this class.
     */
    @Expose
    @SerializedName("ItemTotal")
    private Double itemTotal;
    @Expose
    @SerializedName("Price")
    private Double price;
    @Expose
    @SerializedName("Quantity")
    private Integer quantity;
    @Expose
    @SerializedName("ProductName")
    private String productName;
    @Expose
    @SerializedName("ManufacturedBy")
    private String ManufacturedBy;
    @Expose
    @SerializedName("BrandedBy")
    private String brandedBy;
    @Expose
    @SerializedName("SKU")
    private String sKU;
    @Expose
    @SerializedName("UPC")
    private String uPC;
    @Expose
    @SerializedName("QuantityOrdered")
    private Integer quantityOrdered;
    @Expose
    @SerializedName("Pack")
    private Integer pack;
    @Expose
    @SerializedName("OfferPrice")
    private Double offerPrice;
    @Expose
    @SerializedName("OfferPriceDisplay")
    private String offerPriceDisplay;
    @Expose
    @SerializedName("BottleLimitAtRetail")
    private boolean isBottleLimitAtRetail;
    @Expose
    @SerializedName("Category")
    private String category;
    @Expose
    @SerializedName("TypeId")
    private Integer typeId;
    @Expose
    @SerializedName("VarietalId")
    private Integer varietalId;
    @Expose
    @SerializedName("AppId")
    private Integer appId;
    @Expose
    @SerializedName("PriceDisplay")
    private String priceDisplay;
    @Expose
    @SerializedName("ItemTotalDisplay")
    private String itemTotalDisplay;
    @Expose
    @SerializedName("UnitSizeId")
    private Integer unitSizeId;
    @Expose
    @SerializedName("UnitSize")
    private String unitSize;
    @Expose
    @SerializedName("OfferType")
    private String offerType;
    @Expose
    @SerializedName("Inventory")
    private Integer inventory;
    @Expose
    @SerializedName("CategoryId")
    private Integer categoryId;
    @Expose
    @SerializedName("TextType")
    private String textType;
    @Expose
    @SerializedName("TaxRate")
    private Double taxRate;
    /**
     * Both rating fields are primitives, so a product with no ratings key shows 0 ratings and a
     * 0.0 average.
     */
    @Expose
    @SerializedName("RatingCount")
    private int ratingCount;
    @Expose
    @SerializedName("RatingAverage")
    private float ratingAverage;
    /**
     * These three flags each have a setter, so calling code can change them after parsing. If the
     * instance is managed by Realm, those writes must run inside a Realm write transaction.
     */
    @Expose
    @SerializedName("DisableShipping")
    private boolean disableShipping;
    /**
     * The key is spelled DisableShippingCateogory in the JSON as well. The annotation must match
     * that spelling exactly, or the flag stays false.
     */
    @Expose
    @SerializedName("DisableShippingCateogory")
    private boolean disableShippingCateogory;
    @Expose
    @SerializedName("DisableShippingSize")
    private boolean disableShippingSize;
    /**
     * These final values are floats, while price, offerPrice and itemTotal are Doubles. Mixing
     * them in arithmetic widens the float to double.
     */
    @Expose
    @SerializedName("FinalPrice")
    private float finalPrice;
    @Expose
    @SerializedName("FinalItemTotal")
    private float finalItemTotal;
    @Expose
    @SerializedName("FinalItemTotalDisplay")
    private String finalItemTotalDisplay;
    @Expose
    @SerializedName("FinalPriceDisplay")
    private String finalPriceDisplay;
    /**
     * Kept as a string even though it is named like an amount. Only the text form is available
     * from this class.
     */
    @Expose
    @SerializedName("ItemTotalSaving")
    private String itemTotalSaving;
    @Expose
    @SerializedName("ItemTotalSavingDisplay")
    private String itemTotalSavingDisplay;
    /**
     * Per-line message fields, so a reply can attach success or error text to a single item
     * instead of the whole cart.
     */
    @Expose
    @SerializedName("MessageType")
    private String messageType;
    @Expose
    @SerializedName("MessageTitle")
    private String messageTitle;
    @Expose
    @SerializedName("ErrorMessage")
    private String errorMessage;
    @Expose
    @SerializedName("ErrorDetail")
    private String errorDetail;
    @Expose
    @SerializedName("SuccessMessage")
    private String successMessage;
    /**
     * A primitive, so 0 is what an item with no DealId key carries.
     */
    @Expose
    @SerializedName("DealId")
    private int dealId;
    /**
     * Nested lists are RealmLists, which keeps them storable with the parent RealmObject. They are
     * null when the key is absent.
     */
    @Expose
    @SerializedName("ListDiscount")
    private RealmList<Discount> listDiscount;
    @Expose
    @SerializedName("ListCharge")
    private RealmList<Charge> listCharge;
    @Expose
    @SerializedName("DealInventoryMessage")
    private String dealInventoryMessage;
    /**
     * Paired with dealInventoryMessage. A missing key reads as 0.
     */
    @Expose
    @SerializedName("DealInventory")
    private int dealInventory;

    public int getPopularity() {
        return Popularity;
    }

    public Integer getCartItemId() {
        return cartItemId;
    }

    public Integer getCartId() {
        return cartId;
    }

    public String getProductImage() {
        return productImage;
    }

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    /**
     * Returns the same field as getpID below. Either accessor name reaches pID.
     */
    public Integer getPID() {
        return pID;
    }

    public Integer getpID() {
        return pID;
    }

    public void setPID(Integer pID) {
        this.pID = pID;
    }

    public Double getPrice() {
        return price;
    }

    public Integer getQuantity() {
        return quantity;
    }

    /**
     * If this object is managed by Realm, this write must happen inside a write transaction. That
     * rule applies to every setter in this class.
     */
    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getManufacturedBy() {
        return ManufacturedBy;
    }

    public void setManufacturedBy(String ManufacturedBy) {
        this.ManufacturedBy = ManufacturedBy;
    }

    public String getBrandedBy() {
        return brandedBy;
    }

    public String getSKU() {
        return sKU;
    }

    public String getUPC() {
        return uPC;
    }

    public Integer getQuantityOrdered() {
        return quantityOrdered;
    }

    public void setQuantityOrdered(Integer quantityOrdered) {
        this.quantityOrdered = quantityOrdered;
    }

    public Double getOfferPrice() {
        return offerPrice;
    }

    /**
     * Reads the field filled from the "BottleLimitAtRetail" key.
     */
    public boolean isBottleLimitAtRetail() {
        return isBottleLimitAtRetail;
    }

    public String getCategory() {
        return category;
    }

    public Integer getTypeId() {
        return typeId;
    }

    public String getPriceDisplay() {
        return priceDisplay;
    }

    public String getItemTotalDisplay() {
        return itemTotalDisplay;
    }

    public Integer getUnitSizeId() {
        return unitSizeId;
    }

    public String getUnitSize() {
        return unitSize;
    }

    public Integer getInventory() {
        return inventory;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public int getRatingCount() {
        return ratingCount;
    }

    public float getRatingAverage() {
        return ratingAverage;
    }

    public boolean isDisableShipping() {
        return disableShipping;
    }

    public void setDisableShipping(boolean disableShipping) {
        this.disableShipping = disableShipping;
    }

    public boolean isDisableShippingCateogory() {
        return disableShippingCateogory;
    }

    public void setDisableShippingCateogory(boolean disableShippingCateogory) {
        this.disableShippingCateogory = disableShippingCateogory;
    }

    public boolean isDisableShippingSize() {
        return disableShippingSize;
    }

    public void setDisableShippingSize(boolean disableShippingSize) {
        this.disableShippingSize = disableShippingSize;
    }

    public String getFinalItemTotalDisplay() {
        return finalItemTotalDisplay;
    }

    public String getItemTotalSavingDisplay() {
        return itemTotalSavingDisplay;
    }

    public int getDealId() {
        return dealId;
    }

    public String getDealInventoryMessage() {
        return dealInventoryMessage;
    }

    public int getDealInventory() {
        return dealInventory;
    }
}
