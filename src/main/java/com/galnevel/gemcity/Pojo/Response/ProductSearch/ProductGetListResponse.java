/*
 * Holds the JSON reply of a product search as Gson maps it: each field is filled from the key
 * named in its @SerializedName, and a key the reply lacks leaves an object field null and a
 * primitive field false or 0. Callers can only change the total count and the search model; every
 * other field is read-only.
 */
package com.galnevel.gemcity.Pojo.Response.ProductSearch;

import com.galnevel.gemcity.Models.ProductSearchModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;

/**
 * Reply of a product search: one page of products and the total count.
 */
public class ProductGetListResponse {
    /**
     * Null when the reply has no ListProduct key, so callers must check for null before iterating.
     */
    @Expose
    @SerializedName("ListProduct")
    private RealmList<Product> listProduct;
    /**
     * Boxed, so a missing count stays null, and unboxing it to int then throws
     * NullPointerException.
     */
    @Expose
    @SerializedName("TotalCount")
    private Integer totalCount;
    @Expose
    @SerializedName("ProductSearchModel")
    private ProductSearchModel productSearchModel;
    @Expose
    @SerializedName("StaffPicksTitle")
    private String staffPicksTitle;
    @Expose
    @SerializedName("FeatureProductTitle")
    private String featureProductTitle;
    @Expose
    @SerializedName("AddOnItemsTitle")
    private String addOnItemsTitle;
    /**
     * Read through isFeatureProduct(). It is false both when the reply says false and when the key
     * is absent.
     */
    @Expose
    @SerializedName("FeatureProduct")
    private boolean isFeatureProduct;
    /**
     * A missing price bound reads as 0, so a value of 0 cannot tell an absent bound from a real
     * zero.
     */
    @Expose
    @SerializedName("MinimumPrice")
    private int minimumPrice;
    @Expose
    @SerializedName("MaximumPrice")
    private int maximumPrice;

    public RealmList<Product> getListProduct() {
        return listProduct;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    public ProductSearchModel getProductSearchModel() {
        return productSearchModel;
    }

    public void setProductSearchModel(ProductSearchModel productSearchModel) {
        this.productSearchModel = productSearchModel;
    }

    public String getStaffPicksTitle() {
        return staffPicksTitle;
    }

    public String getFeatureProductTitle() {
        return featureProductTitle;
    }

    public String getAddOnItemsTitle() {
        return addOnItemsTitle;
    }

    public boolean isFeatureProduct() {
        return isFeatureProduct;
    }

    public int getMinimumPrice() {
        return minimumPrice;
    }

    public int getMaximumPrice() {
        return maximumPrice;
    }
}
