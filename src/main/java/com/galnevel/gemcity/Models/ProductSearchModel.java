/*
 * A mutable bean of paging, keyword and filter values that Gson serializes field by field under
 * the keys in @SerializedName. Defaults differ by type: pageNumber starts at 1, the other Integer
 * and String fields start null, the int fields start at 0 and the booleans start false. A freshly
 * built model therefore carries page 1 and otherwise only nulls, zeros and false. Callers set only
 * the values they need.
 */
package com.galnevel.gemcity.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * What a product list asks for: the kind of list (ProductType), the page, a keyword and the chosen
 * filters. APICallSingleton.makeGetSearchRequest sends it; the reply carries a copy so screens can
 * tell which request it answers.
 */
public class ProductSearchModel {
    /**
     * Declared as Integer rather than int, so it stays null until set instead of defaulting to 0.
     */
    @Expose
    @SerializedName("ProductType")
    private Integer productType;
    /**
     * Defaults to 1, so the first request needs no setPageNumber call. setPageNumber(null)
     * replaces that default with null.
     */
    @Expose
    @SerializedName("PageNumber")
    private Integer pageNumber = 1;
    /**
     * Has no default, so the page size is null unless a caller sets one.
     */
    @Expose
    @SerializedName("PageSize")
    private Integer pageSize;
    @Expose
    @SerializedName("KeyWord")
    private String keyWord;
    /**
     * The filter ids from here through priceId and featureProductId are Strings, not numbers, and
     * each stays null until set.
     */
    @Expose
    @SerializedName("CategoryId")
    private String categoryId;
    @Expose
    @SerializedName("CatTypeName")
    private String catTypeName;
    @Expose
    @SerializedName("TypeId")
    private String typeId;
    /**
     * The JSON key comes from the annotation, so renaming the field alone would leave the key
     * VaritalId unchanged.
     */
    @Expose
    @SerializedName("VaritalId")
    private String varitalId;
    @Expose
    @SerializedName("RegionId")
    private String regionId;
    @Expose
    @SerializedName("CountryId")
    private String countryId;
    @Expose
    @SerializedName("SizeId")
    private String sizeId;
    @Expose
    @SerializedName("PriceId")
    private String priceId;
    @Expose
    @SerializedName("FeatureProductId")
    private String featureProductId;
    /**
     * sortById, reviewFilter and filterCount are primitive ints. They always serialize as numbers
     * and read 0 when never set, never null.
     */
    @Expose
    @SerializedName("SortById")
    private int sortById;
    @Expose
    @SerializedName("ReviewFilter")
    private int reviewFilter;
    @Expose
    @SerializedName("FilterCount")
    private int filterCount;
    /**
     * The booleans isStock, isClub, favorite and topShelfParty are primitives that default to
     * false.
     */
    @Expose
    @SerializedName("IsStock")
    private boolean isStock;
    @Expose
    @SerializedName("IsClub")
    private boolean isClub;
    @Expose
    @SerializedName("Favorite")
    private boolean favorite;
    /**
     * listId and dealGroupId are Integers and stay null until set. dealDiscountGroupId below is a
     * String.
     */
    @Expose
    @SerializedName("ListId")
    private Integer listId;
    @Expose
    @SerializedName("DealGroupId")
    private Integer dealGroupId;
    @Expose
    @SerializedName("DealDiscountGroupId")
    private String dealDiscountGroupId;
    @Expose
    @SerializedName("TopShelfParty")
    private boolean topShelfParty;

    public Integer getProductType() {
        return productType;
    }

    public void setProductType(Integer productType) {
        this.productType = productType;
    }

    public Integer getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(Integer pageNumber) {
        this.pageNumber = pageNumber;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCatTypeName() {
        return catTypeName;
    }

    public void setCatTypeName(String catTypeName) {
        this.catTypeName = catTypeName;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getVaritalId() {
        return varitalId;
    }

    public void setVaritalId(String varitalId) {
        this.varitalId = varitalId;
    }

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getSizeId() {
        return sizeId;
    }

    public void setSizeId(String sizeId) {
        this.sizeId = sizeId;
    }

    public String getPriceId() {
        return priceId;
    }

    public void setPriceId(String priceId) {
        this.priceId = priceId;
    }

    public String getFeatureProductId() {
        return featureProductId;
    }

    public void setFeatureProductId(String featureProductId) {
        this.featureProductId = featureProductId;
    }

    public int getSortById() {
        return sortById;
    }

    public void setSortById(int sortById) {
        this.sortById = sortById;
    }

    public int getReviewFilter() {
        return reviewFilter;
    }

    public void setReviewFilter(int reviewFilter) {
        this.reviewFilter = reviewFilter;
    }

    public int getFilterCount() {
        return filterCount;
    }

    public void setFilterCount(int filterCount) {
        this.filterCount = filterCount;
    }

    /**
     * The accessor is named getIsStock rather than isStock. Gson reads the field, so the accessor
     * name has no effect on the IsStock key.
     */
    public boolean getIsStock() {
        return isStock;
    }

    public void setIsStock(boolean isStock) {
        this.isStock = isStock;
    }

    public boolean getIsClub() {
        return isClub;
    }

    public void setIsClub(boolean isClub) {
        this.isClub = isClub;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public Integer getListId() {
        return listId;
    }

    public void setListId(Integer listId) {
        this.listId = listId;
    }

    public Integer getDealGroupId() {
        return dealGroupId;
    }

    public void setDealGroupId(Integer dealGroupId) {
        this.dealGroupId = dealGroupId;
    }

    public String getDealDiscountGroupId() {
        return dealDiscountGroupId;
    }

    public void setDealDiscountGroupId(String dealDiscountGroupId) {
        this.dealDiscountGroupId = dealDiscountGroupId;
    }

    public boolean isTopShelfParty() {
        return topShelfParty;
    }

    public void setTopShelfParty(boolean topShelfParty) {
        this.topShelfParty = topShelfParty;
    }
}
