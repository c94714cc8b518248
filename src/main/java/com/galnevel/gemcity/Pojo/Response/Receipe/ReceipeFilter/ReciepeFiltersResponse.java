/*
 * Holds the four filter groups of the recipe filter reply: base liquors, brands, tags and sort
 * options, the last reusing the StoreSortProducts type of the store home reply. Each list is null
 * when its key is missing. The lists are read-only references, so changing a choice means calling
 * setSelected on its element.
 */
package com.galnevel.gemcity.Pojo.Response.Receipe.ReceipeFilter;

import com.galnevel.gemcity.Pojo.Response.StoreGetHome.StoreSortProducts;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the recipe filters call.
 */
public class ReciepeFiltersResponse {
    @Expose
    @SerializedName("ListBaseLiquor")
    private List<BaseLiquor> listBaseLiquor;
    @Expose
    @SerializedName("ListBrand")
    private List<Brand> listBrand;
    @Expose
    @SerializedName("ListTag")
    private List<Tag> listTag;
    @Expose
    @SerializedName("SortBy")
    private List<StoreSortProducts> sortBy;

    public List<BaseLiquor> getListBaseLiquor() {
        return listBaseLiquor;
    }

    public List<Brand> getListBrand() {
        return listBrand;
    }

    public List<Tag> getListTag() {
        return listTag;
    }

    public List<StoreSortProducts> getSortBy() {
        return sortBy;
    }
}
