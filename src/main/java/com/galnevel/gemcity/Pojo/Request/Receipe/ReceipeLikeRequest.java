/*
 * Holds one user's like or unlike of one recipe. Callers fill it through setters, and Gson writes
 * it out under the keys named in @SerializedName.
 */
package com.galnevel.gemcity.Pojo.Request.Receipe;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the recipe like call (Recipe/RecipeLikeUpdate).
 */
public class ReceipeLikeRequest {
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
    @Expose
    @SerializedName("RecipeId")
    private Integer recipeId;
    /**
     * A primitive boolean, so a request whose setIsLike was never called still sends IsLike as
     * false. The Integer ids above stay null until they are set.
     */
    @Expose
    @SerializedName("IsLike")
    private boolean isLike;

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

    public void setRecipeId(Integer recipeId) {
        this.recipeId = recipeId;
    }

    public boolean getIsLike() {
        return isLike;
    }

    public void setIsLike(boolean isLike) {
        this.isLike = isLike;
    }
}
