/*
 * Holds recipe summaries with the overall count. totalCount is boxed and stays null when
 * TotalCount is missing, so check it before unboxing it or comparing it with the list size.
 */
package com.galnevel.gemcity.Pojo.Response.Receipe;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the recipe list call.
 */
public class ReceipeResponse {
    @Expose
    @SerializedName("ListRecipe")
    private List<ListRecipe> listRecipe;
    @Expose
    @SerializedName("TotalCount")
    private Integer totalCount;

    public List<ListRecipe> getListRecipe() {
        return listRecipe;
    }

    public Integer getTotalCount() {
        return totalCount;
    }
}
