/*
 * Maps one product entry of the list replies, so Gson can parse it and Realm can store it. Several
 * keys differ from ProductModel's for the same idea: Upc instead of UPC, IsFavorite instead of
 * Favorite, and pid is a boxed Integer here. It also carries list-only data such as OfferType,
 * OfferIcon, Rating, ReviewCount and SortNumber. Four setters change the in-cart count, favourite
 * flag, rating and review count locally.
 */
package com.galnevel.gemcity.Pojo.Response.ProductSearch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * One product of a list (search results, home sections, favourites, recipes, add-ons).
 */
public class Product extends RealmObject {
    /**
     * Boxed Integer, null when Pid is absent; unboxing it to an int without a check throws a
     * NullPointerException.
     */
    @Expose
    @SerializedName("Pid")
    private Integer pid;
    @Expose
    @SerializedName("ProductId")
    private Integer productId;
    @Expose
    @SerializedName("ProductName")
    private String productName;
    @Expose
    @SerializedName("Category")
    private String category;
    @Expose
    @SerializedName("Brand")
    private String brand;
    @Expose
    @SerializedName("Manufacturer")
    private String manufacturer;
    @Expose
    @SerializedName("SKU")
    private String SKU;
    @Expose
    @SerializedName("Upc")
    private String upc;
    @Expose
    @SerializedName("Size")
    private String size;
    /**
     * Prices are boxed Doubles that stay null when left out; the display strings carry the text to
     * show.
     */
    @Expose
    @SerializedName("Price")
    private Double price;
    @Expose
    @SerializedName("PriceDisplay")
    private String priceDisplay;
    @Expose
    @SerializedName("OfferPrice")
    private Double offerPrice;
    @Expose
    @SerializedName("OfferPriceDisplay")
    private String offerPriceDisplay;
    @Expose
    @SerializedName("OfferType")
    private String offerType;
    @Expose
    @SerializedName("OfferIcon")
    private String offerIcon;
    @Expose
    @SerializedName("ProductImg")
    private String productImg;
    @Expose
    @SerializedName("WebARLink")
    private String webARLink;
    @Expose
    @SerializedName("DealTitle")
    private String dealTitle;
    /**
     * Primitive ints read 0 when the key is absent, so a missing deal, inventory or cart count
     * looks the same as zero.
     */
    @Expose
    @SerializedName("DealId")
    private int dealId;
    @Expose
    @SerializedName("DealInventory")
    private int dealInventory;
    @Expose
    @SerializedName("Inventory")
    private int inventory;
    @Expose
    @SerializedName("InCart")
    private int inCart;
    /**
     * The JSON key is IsFavorite while ProductModel reads Favorite, so the same value needs
     * different mapping in each class.
     */
    @Expose
    @SerializedName("IsFavorite")
    private boolean isFavorite;
    /**
     * A float, so a rating keeps its fraction, such as 4.5, and is 0.0 when absent.
     */
    @Expose
    @SerializedName("Rating")
    private float rating;
    @Expose
    @SerializedName("ReviewCount")
    private int reviewCount;
    @Expose
    @SerializedName("Popularity")
    private int popularity;
    @Expose
    @SerializedName("SortNumber")
    private int sortNumber;
    /**
     * These flags read false when the reply leaves them out.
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

    public Integer getPid() {
        return pid;
    }

    public Integer getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getCategory() {
        return category;
    }

    public String getBrand() {
        return brand;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getSKU() {
        return SKU;
    }

    public String getUpc() {
        return upc;
    }

    public String getSize() {
        return size;
    }

    public Double getPrice() {
        return price;
    }

    public String getPriceDisplay() {
        return priceDisplay;
    }

    public Double getOfferPrice() {
        return offerPrice;
    }

    public String getOfferPriceDisplay() {
        return offerPriceDisplay;
    }

    public String getOfferType() {
        return offerType;
    }

    public String getOfferIcon() {
        return offerIcon;
    }

    public String getProductImg() {
        return productImg;
    }

    public String getWebARLink() {
        return webARLink;
    }

    public String getDealTitle() {
        return dealTitle;
    }

    public int getDealId() {
        return dealId;
    }

    public int getDealInventory() {
        return dealInventory;
    }

    public int getInventory() {
        return inventory;
    }

    public int getInCart() {
        return inCart;
    }

    /**
     * Only assigns the field; on a Realm-managed product this must run inside a write transaction,
     * and the same holds for the setters below.
     */
    public void setInCart(int inCart) {
        this.inCart = inCart;
    }

    /**
     * Named getIsFavorite rather than isFavorite, unlike ProductModel.
     */
    public boolean getIsFavorite() {
        return isFavorite;
    }

    public void setIsFavorite(boolean isFavorite) {
        this.isFavorite = isFavorite;
    }

    public float getRating() {
        return rating;
    }

    /**
     * Takes a float such as 4.5 as is; no range check is made.
     */
    public void setRating(float rating) {
        this.rating = rating;
    }

    public int getReviewCount() {
        return reviewCount;
    }

    /**
     * Likewise just assigns; a negative count is not rejected.
     */
    public void setReviewCount(int reviewCount) {
        this.reviewCount = reviewCount;
    }

    public int getPopularity() {
        return popularity;
    }

    public int getSortNumber() {
        return sortNumber;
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
}
