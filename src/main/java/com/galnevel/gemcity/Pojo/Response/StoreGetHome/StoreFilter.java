/*
 * Groups the filter screen's choices under one category: types with their varietals, sizes,
 * countries with their regions, price ranges and features, plus two flags and a sort number. Gson
 * builds the whole tree from the nested keys. Each list element carries its own selection flag, so
 * the user's choices live inside this object graph and not in a separate structure.
 */
package com.galnevel.gemcity.Pojo.Response.StoreGetHome;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * One product category of the store (for example wine) with the filter choices of the filter
 * screen.
 */
public class StoreFilter extends RealmObject {
    @Expose
    @SerializedName("CategoryId")
    private Integer categoryId;
    @Expose
    @SerializedName("CategoryName")
    private String categoryName;
    /**
     * Both flags come from the server and have no setters. Their getters are named getIsInstock
     * and getIsClubPrice rather than is..., so call them by those names.
     */
    @Expose
    @SerializedName("IsInstock")
    private boolean isInstock;
    @Expose
    @SerializedName("IsClubPrice")
    private boolean isClubPrice;
    /**
     * Any of these lists is null when its key is missing from the reply, so loops over them need a
     * null check.
     */
    @Expose
    @SerializedName("ListType")
    private RealmList<Type> listType;
    @Expose
    @SerializedName("ListSize")
    private RealmList<Size> listSize;
    @Expose
    @SerializedName("ListCountries")
    private RealmList<Country> listCountries;
    @Expose
    @SerializedName("ListPrice")
    private RealmList<Price> listPrice;
    @Expose
    @SerializedName("ProductFeatures")
    private RealmList<ProductFeature> productFeatures;
    @Expose
    @SerializedName("SortNumber")
    private int sortNumber;
    @Expose
    @SerializedName("Selected")
    private boolean isSelected;

    public Integer getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public boolean getIsInstock() {
        return isInstock;
    }

    public boolean getIsClubPrice() {
        return isClubPrice;
    }

    public RealmList<Type> getListType() {
        return listType;
    }

    public RealmList<Size> getListSize() {
        return listSize;
    }

    public RealmList<Country> getListCountries() {
        return listCountries;
    }

    public RealmList<Price> getListPrice() {
        return listPrice;
    }

    public RealmList<ProductFeature> getProductFeatures() {
        return productFeatures;
    }

    public int getSortNumber() {
        return sortNumber;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
