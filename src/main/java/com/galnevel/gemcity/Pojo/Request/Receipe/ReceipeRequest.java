/*
 * Serves both the paged list lookup and the single recipe lookup. Callers fill the session and
 * paging fields, add RecipeId for a detail lookup, and Gson writes every field under its JSON key.
 * The filter fields also have getters, so the filter state can be read back from the same object
 * that goes out.
 */
package com.galnevel.gemcity.Pojo.Request.Receipe;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the recipe list and recipe detail calls (Recipe/RecipeGetList, Recipe/RecipeGetDetail),
 * with the recipe filters chosen on the filters screen.
 */
public class ReceipeRequest {
    @Expose
    @SerializedName("AppId")
    private Integer appId;
    @Expose
    @SerializedName("SessionId")
    private String sessionId;
    @Expose
    @SerializedName("StoreId")
    private Integer storeId;
    @Expose
    @SerializedName("UserId")
    private Integer userId;
    /**
     * The paging fields are Integers that stay null until set. By default Gson leaves null fields
     * out, so an unset page is sent without PageNumber or PageSize rather than as 0.
     */
    @Expose
    @SerializedName("PageNumber")
    private Integer pageNumber;
    @Expose
    @SerializedName("PageSize")
    private Integer pageSize;
    /**
     * A String, unlike the Integer ids above, so an id goes out as the JSON string "42" rather
     * than the number 42.
     */
    @Expose
    @SerializedName("RecipeId")
    private String recipeId;
    @Expose
    @SerializedName("FeatureRecipe")
    private boolean featureRecipe;
    /**
     * BaseLiquorIds, Brands and Tags are each a single String. Several choices must already be
     * joined into one value before the setter is called, because nothing here joins or splits
     * them.
     */
    @Expose
    @SerializedName("BaseLiquorIds")
    private String baseLiquorIds;
    @Expose
    @SerializedName("Brands")
    private String brands;
    @Expose
    @SerializedName("Tags")
    private String tags;
    /**
     * A primitive int, as is SortById, so both are always sent, as 0 when never set.
     */
    @Expose
    @SerializedName("ReviewFilter")
    private int reviewFilter;
    /**
     * Price bounds travel as unparsed Strings, so nothing here checks that MinPrice is at or below
     * MaxPrice.
     */
    @Expose
    @SerializedName("MinPrice")
    private String minPrice;
    @Expose
    @SerializedName("MaxPrice")
    private String maxPrice;
    @Expose
    @SerializedName("SortById")
    private int sortById;

    public void setAppId(Integer appId) {
        this.appId = appId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setStoreId(Integer storeId) {
        this.storeId = storeId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setPageNumber(Integer pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setRecipeId(String recipeId) {
        this.recipeId = recipeId;
    }

    public void setFeatureRecipe(boolean featureRecipe) {
        this.featureRecipe = featureRecipe;
    }

    public String getBaseLiquorIds() {
        return baseLiquorIds;
    }

    public void setBaseLiquorIds(String baseLiquorIds) {
        this.baseLiquorIds = baseLiquorIds;
    }

    public String getBrands() {
        return brands;
    }

    public void setBrands(String brands) {
        this.brands = brands;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public int getReviewFilter() {
        return reviewFilter;
    }

    public void setReviewFilter(int reviewFilter) {
        this.reviewFilter = reviewFilter;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(String maxPrice) {
        this.maxPrice = maxPrice;
    }

    public int getSortById() {
        return sortById;
    }

    public void setSortById(int sortById) {
        this.sortById = sortById;
    }
}
