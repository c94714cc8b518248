/*
 * Maps the product block of the product detail reply, so Gson can parse it and Realm can store it
 * nested in ProductResponseModel. JSON keys come from SerializedName, while Realm column names
 * come from the Java field names, several of them capitalised, so renaming a field changes the
 * stored schema. Most prices come as a number plus a display string. The two setters change local
 * state only; on a Realm-managed copy they must run inside a write transaction.
 */
package com.galnevel.gemcity.Pojo.Response.Product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * The product of the product detail reply, stored in Realm with its detail.
 */
public class ProductModel extends RealmObject {
    /**
     * pid is a primitive int read from Pid, while productId below is a boxed Integer read from
     * ProductId; the two are separate values.
     */
    @Expose
    @SerializedName("Pid")
    private int pid;
    /**
     * The JSON key is Favorite, unlike IsFavorite in the search Product class.
     */
    @Expose
    @SerializedName("Favorite")
    private boolean isFavorite;
    @Expose
    @SerializedName("ProductName")
    private String productName;
    @Expose
    @SerializedName("UPC")
    private String UPC;
    @Expose
    @SerializedName("DealTitle")
    private String DealTitle;
    @Expose
    @SerializedName("DealTitle2")
    private String dealTitle2;
    @Expose
    @SerializedName("SKU")
    private String SKU;
    /**
     * Boxed Doubles stay null when the reply leaves out a price, so unbox them only after a null
     * check.
     */
    @Expose
    @SerializedName("Price")
    private Double price;
    @Expose
    @SerializedName("OfferPrice")
    private Double offerPrice;
    /**
     * Stock and CartStatus are parsed and stored but have no getter in this class.
     */
    @Expose
    @SerializedName("Stock")
    private int stock;
    @Expose
    @SerializedName("Manufacturer")
    private String Manufacturer;
    @Expose
    @SerializedName("WebARLink")
    private String webARLink;
    @Expose
    @SerializedName("Vintage")
    private String vintage;
    @Expose
    @SerializedName("DealDiscountGroupId")
    private String dealDiscountGroupId;
    @Expose
    @SerializedName("FoodPairing")
    private String foodPairing;
    /**
     * Primitive ints such as Popularity, InCart, Inventory and DealInventory read 0 when their key
     * is absent.
     */
    @Expose
    @SerializedName("Popularity")
    private int Popularity;
    @Expose
    @SerializedName("InCart")
    private int inCart;
    @Expose
    @SerializedName("Brand")
    private String Brand;
    @Expose
    @SerializedName("PriceDisplay")
    private String priceDisplay;
    @Expose
    @SerializedName("OfferPriceDisplay")
    private String offerPriceDisplay;
    @Expose
    @SerializedName("SavePriceDisplay")
    private String savePriceDisplay;
    /**
     * SavePercentage is a String, not a number, so parse it before any arithmetic.
     */
    @Expose
    @SerializedName("SavePercentage")
    private String savePercentage;
    @Expose
    @SerializedName("ProductImg")
    private String productImg;
    @Expose
    @SerializedName("Size")
    private String size;
    @Expose
    @SerializedName("CartStatus")
    private boolean cartStatus;
    @Expose
    @SerializedName("Inventory")
    private int inventory;
    /**
     * DealId reads 0 when absent, which cannot be told apart from a real id of 0.
     */
    @Expose
    @SerializedName("DealId")
    private int dealId;
    @Expose
    @SerializedName("DealInventoryMessage")
    private String dealInventoryMessage;
    @Expose
    @SerializedName("DealInventory")
    private int dealInventory;
    /**
     * These flags default to false when absent.
     */
    @Expose
    @SerializedName("BottleLimitAtRetail")
    private boolean isBottleLimitAtRetail;
    @Expose
    @SerializedName("UnLimited")
    private boolean isUnLimited;
    @Expose
    @SerializedName("TopPicks")
    private boolean isTopPicks;
    @Expose
    @SerializedName("ProductId")
    private Integer productId;

    public int getPid() {
        return pid;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    /**
     * Only updates this object; this method sends nothing to the server.
     */
    public void setFavorite(boolean isFavorite) {
        this.isFavorite = isFavorite;
    }

    public String getProductName() {
        return productName;
    }

    public String getUPC() {
        return UPC;
    }

    public String getDealTitle() {
        return DealTitle;
    }

    public String getDealTitle2() {
        return dealTitle2;
    }

    public String getSKU() {
        return SKU;
    }

    public Double getPrice() {
        return price;
    }

    public Double getOfferPrice() {
        return offerPrice;
    }

    public String getManufacturer() {
        return Manufacturer;
    }

    public String getWebARLink() {
        return webARLink;
    }

    public String getVintage() {
        return vintage;
    }

    public String getDealDiscountGroupId() {
        return dealDiscountGroupId;
    }

    public String getFoodPairing() {
        return foodPairing;
    }

    public int getPopularity() {
        return Popularity;
    }

    public int getInCart() {
        return inCart;
    }

    /**
     * Sets the in-cart count locally; the same Realm write-transaction rule applies as for
     * setFavorite.
     */
    public void setInCart(int inCart) {
        this.inCart = inCart;
    }

    public String getBrand() {
        return Brand;
    }

    public String getPriceDisplay() {
        return priceDisplay;
    }

    public String getOfferPriceDisplay() {
        return offerPriceDisplay;
    }

    public String getSavePriceDisplay() {
        return savePriceDisplay;
    }

    public String getSavePercentage() {
        return savePercentage;
    }

    public String getProductImg() {
        return productImg;
    }

    public String getSize() {
        return size;
    }

    public int getInventory() {
        return inventory;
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

    public boolean isBottleLimitAtRetail() {
        return isBottleLimitAtRetail;
    }

    public boolean isUnLimited() {
        return isUnLimited;
    }

    public boolean isTopPicks() {
        return isTopPicks;
    }

    public Integer getProductId() {
        return productId;
    }
}
