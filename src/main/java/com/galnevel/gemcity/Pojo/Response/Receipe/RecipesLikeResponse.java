/*
 * Holds the like state after the call, read through getIsLike(). It reads false when IsLike is
 * missing from the reply.
 */
package com.galnevel.gemcity.Pojo.Response.Receipe;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of liking or unliking a recipe.
 */
public class RecipesLikeResponse {
    @Expose
    @SerializedName("IsLike")
    private boolean isLike;

    public boolean getIsLike() {
        return isLike;
    }
}
