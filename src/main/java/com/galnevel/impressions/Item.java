/*
 * A Gson-mapped product record whose JSON keys come from @SerializedName, several of which differ
 * from the field names. Boxed fields (Integer, Double) stay null when their key is absent, and
 * Gson by default leaves null fields out of the output. Primitive fields (int, float, boolean)
 * read as 0 or false when absent and are always written, so an absent value and a zero cannot be
 * told apart. It is used as the element type of Content's item list.
 */
package com.galnevel.impressions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Item {

    /**
     * Boxed, so an unset page number stays null and is omitted from default Gson output rather
     * than sent as 0.
     */
    @SerializedName("PageNumber")
    @Expose
    private Integer pageNumber;

    @SerializedName("ItemID")
    @Expose
    private Integer itemID;

    @SerializedName("ItemSKU")
    @Expose
    private String itemSKU;

    @SerializedName("ItemName")
    @Expose
    private String itemName;

    @SerializedName("ItemCategory")
    @Expose
    private String itemCategory;

    @SerializedName("ItemPrice")
    @Expose
    private Double itemPrice;

    @SerializedName("ItemCount")
    @Expose
    private Integer itemCount;

    /**
     * The field is named inventory but binds to the key ItemInventory; renaming the field keeps
     * the wire format only while the annotation stays.
     */
    @SerializedName("ItemInventory")
    @Expose
    private Integer inventory;

    @SerializedName("KeyWord")
    @Expose
    private String keyWord;

    /**
     * This key is lower camel case, unlike its PascalCase neighbours, and key matching is
     * case-sensitive, so ItemType in JSON would not bind here.
     */
    @SerializedName("itemType")
    @Expose
    private String itemType;

    @SerializedName("ItemUPC")
    @Expose
    private String itemUpc;

    @SerializedName("ItemManufacturer")
    @Expose
    private String ItemManufacturer;

    /**
     * The key is ItemPopularity, while the field and accessors use the spelling ItemPopulaity. As
     * an int it defaults to 0 when the key is missing.
     */
    @SerializedName("ItemPopularity")
    @Expose
    private int ItemPopulaity;

    @SerializedName("ItemProductId")
    @Expose
    private Integer itemProductId;

    @SerializedName("ItemTargetType")
    @Expose
    private String itemTargetType;

    @SerializedName("ItemTargetContent")
    @Expose
    private String itemTargetContent;

    @SerializedName("ItemPromotionType")
    @Expose
    private String itemPromotionType;



    /**
     * The JSON key ItemRatingAverage is stored in a field whose accessors are named ReviewAverage;
     * unset, it is 0.0f.
     */
    @SerializedName("ItemRatingAverage")
    @Expose
    private float ItemReviewAverage;

    @SerializedName("ItemDealInventory")
    @Expose
    private int ItemDealInventory;

    /**
     * The booleans here and below default to false when their keys are missing, and false is
     * always written out.
     */
    @SerializedName("ItemIsBottleLimit")
    @Expose
    private boolean itemIsBottleLimit;

    @SerializedName("ItemInDeal")
    @Expose
    private boolean ItemInDeal;

    @SerializedName("ItemIsTopPick")
    @Expose
    private boolean ItemIsTopPick;

    /**
     * A separate, nullable price beside itemPrice; null means no offer price was received or set.
     */
    @SerializedName("ItemOfferPrice")
    @Expose
    private Double itemOfferPrice;

    @SerializedName("ItemSize")
    @Expose
    private String itemSize;

    @SerializedName("ItemVarietal")
    @Expose
    private String ItemVarietal;

    @SerializedName("ItemRegion")
    @Expose
    private String ItemRegion;

    @SerializedName("ItemCountry")
    @Expose
    private String ItemCountry;

    /**
     * The key ItemRatingCount feeds the ReviewsCount field and accessors; unset, it is 0.
     */
    @SerializedName("ItemRatingCount")
    @Expose
    private int ItemReviewsCount;

    @SerializedName("ItemBrand")
    @Expose
    private String ItemBrand;


    public Integer getItemProductId() {
        return itemProductId;
    }

    public void setItemProductId(Integer itemProductId) {
        this.itemProductId = itemProductId;
    }

    public String getItemTargetType() {
        return itemTargetType;
    }

    public void setItemTargetType(String itemTargetType) {
        this.itemTargetType = itemTargetType;
    }

    public String getItemTargetContent() {
        return itemTargetContent;
    }

    public void setItemTargetContent(String itemTargetContent) {
        this.itemTargetContent = itemTargetContent;
    }

    public String getItemPromotionType() {
        return itemPromotionType;
    }

    public void setItemPromotionType(String itemPromotionType) {
        this.itemPromotionType = itemPromotionType;
    }

    public String getItemManufacturer() {
        return ItemManufacturer;
    }

    public void setItemManufacturer(String itemManufacturer) {
        ItemManufacturer = itemManufacturer;
    }

    /**
     * Keeps the field's spelling; the value travels under the ItemPopularity key.
     */
    public int getItemPopulaity() {
        return ItemPopulaity;
    }

    public void setItemPopulaity(int itemPopulaity) {
        ItemPopulaity = itemPopulaity;
    }

    public String getItemUpc() {
        return itemUpc;
    }

    public void setItemUpc(String itemUpc) {
        this.itemUpc = itemUpc;
    }

    /**
     * Returns the value read from ItemRatingAverage.
     */
    public float getItemReviewAverage() {
        return ItemReviewAverage;
    }

    public void setItemReviewAverage(float itemReviewAverage) {
        ItemReviewAverage = itemReviewAverage;
    }

    public int getItemDealInventory() {
        return ItemDealInventory;
    }

    public void setItemDealInventory(int itemDealInventory) {
        ItemDealInventory = itemDealInventory;
    }

    /**
     * Boolean getters use the is prefix on top of the field name, which gives names like
     * isItemIsBottleLimit.
     */
    public boolean isItemIsBottleLimit() {
        return itemIsBottleLimit;
    }

    public void setItemIsBottleLimit(boolean itemIsBottleLimit) {
        this.itemIsBottleLimit = itemIsBottleLimit;
    }

    public boolean isItemInDeal() {
        return ItemInDeal;
    }

    public void setItemInDeal(boolean itemInDeal) {
        ItemInDeal = itemInDeal;
    }

    public boolean isItemIsTopPick() {
        return ItemIsTopPick;
    }

    public void setItemIsTopPick(boolean itemIsTopPick) {
        ItemIsTopPick = itemIsTopPick;
    }

    public Double getItemOfferPrice() {
        return itemOfferPrice;
    }

    public void setItemOfferPrice(Double itemOfferPrice) {
        this.itemOfferPrice = itemOfferPrice;
    }

    public String getItemSize() {
        return itemSize;
    }

    public void setItemSize(String itemSize) {
        this.itemSize = itemSize;
    }


    public String getItemVarietal() {
        return ItemVarietal;
    }

    public void setItemVarietal(String itemVarietal) {
        ItemVarietal = itemVarietal;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public String getItemRegion() {
        return ItemRegion;
    }

    public void setItemRegion(String itemRegion) {
        ItemRegion = itemRegion;
    }

    public String getItemCountry() {
        return ItemCountry;
    }

    public void setItemCountry(String itemCountry) {
        ItemCountry = itemCountry;
    }

    public int getItemReviewsCount() {
        return ItemReviewsCount;
    }

    public void setItemReviewsCount(int itemReviewsCount) {
        ItemReviewsCount = itemReviewsCount;
    }

    public String getItemBrand() {
        return ItemBrand;
    }

    public void setItemBrand(String itemBrand) {
        ItemBrand = itemBrand;
    }


    /**
     * Returns the ItemInventory value; it can be null, so unboxing it into an int throws a
     * NullPointerException.
     */
    public Integer getInventory() {
        return inventory;
    }

    public void setInventory(Integer inventory) {
        this.inventory = inventory;
    }

    public Integer getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(Integer pageNumber) {
        this.pageNumber = pageNumber;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public Integer getItemID() {
        return itemID;
    }

    public void setItemID(Integer itemID) {
        this.itemID = itemID;
    }

    public String getItemSKU() {
        return itemSKU;
    }

    public void setItemSKU(String itemSKU) {
        this.itemSKU = itemSKU;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemCategory() {
        return itemCategory;
    }

    public void setItemCategory(String itemCategory) {
        this.itemCategory = itemCategory;
    }

    /**
     * Can return null when no price was set, so callers should check before doing arithmetic with
     * it.
     */
    public Double getItemPrice() {
        return itemPrice;
    }

    public void setItemPrice(Double itemPrice) {
        this.itemPrice = itemPrice;
    }

    public Integer getItemCount() {
        return itemCount;
    }

    public void setItemCount(Integer itemCount) {
        this.itemCount = itemCount;
    }

}
