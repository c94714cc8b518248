/*
 * Holds one recipe summary parsed by Gson: id, title and thumbnail reference, all read-only. The
 * id is a boxed Integer, so a summary without RecipeId yields null, and unboxing it throws
 * NullPointerException.
 */
package com.galnevel.gemcity.Pojo.Response.Receipe;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One recipe of the recipe list. Its id opens the recipe detail.
 */
public class ListRecipe {
    @Expose
    @SerializedName("RecipeId")
    private Integer recipeId;
    @Expose
    @SerializedName("Title")
    private String title;
    @Expose
    @SerializedName("ThumbNailImage")
    private String thumbNailImage;

    public Integer getRecipeId() {
        return recipeId;
    }

    public String getTitle() {
        return title;
    }

    public String getThumbNailImage() {
        return thumbNailImage;
    }
}
