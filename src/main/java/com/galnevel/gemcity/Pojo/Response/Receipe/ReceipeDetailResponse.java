/*
 * Wraps the recipe detail reply, whose JSON nests every field under a RecipeDetail key. Gson fills
 * the static nested class from that object, so callers go through getRecipeDetail() first, and
 * that call returns null when the key is missing. The nested class holds the recipe's texts, media
 * references, feature and like state, and the products for it. Only the like flag and the like
 * count can change after parsing.
 */
package com.galnevel.gemcity.Pojo.Response.Receipe;

import com.galnevel.gemcity.Pojo.Response.ProductSearch.Product;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;

/**
 * Reply of the recipe detail call.
 */
public class ReceipeDetailResponse {
    @Expose
    @SerializedName("RecipeDetail")
    private RecipeDetail recipeDetail;

    public RecipeDetail getRecipeDetail() {
        return recipeDetail;
    }

    /**
     * One recipe with its texts, video, likes and the products to shop for it.
     */
    public static class RecipeDetail {
        @Expose
        @SerializedName("RecipeId")
        private Integer recipeId;
        @Expose
        @SerializedName("Title")
        private String title;
        @Expose
        @SerializedName("Description")
        private String description;
        @Expose
        @SerializedName("ThumbNailImage")
        private String thumbNailImage;
        @Expose
        @SerializedName("RecipeVideo")
        private String recipeVideo;
        @Expose
        @SerializedName("IngredientText")
        private String ingredientText;
        @Expose
        @SerializedName("InstructionText")
        private String instructionText;
        @Expose
        @SerializedName("BaseLiquorText")
        private String baseLiquorText;
        @Expose
        @SerializedName("ShopItemsText")
        private String shopItemsText;
        /**
         * Read through isFeatureRecipe() and false when FeatureRecipe is absent. featureRecipeText
         * is a separate string that is not cleared when the flag is false.
         */
        @Expose
        @SerializedName("FeatureRecipe")
        private boolean isFeatureRecipe;
        @Expose
        @SerializedName("FeatureRecipeText")
        private String featureRecipeText;
        /**
         * These are the only mutable fields, and setLike and setLikesCount change them separately.
         * A caller toggling a like must keep both in step: for example, isLike false with 12 likes
         * becomes true with 13.
         */
        @Expose
        @SerializedName("Like")
        private boolean isLike;
        @Expose
        @SerializedName("LikesCount")
        private int likesCount;
        /**
         * The products arrive in a RealmList, the same list type the product search replies use.
         */
        @Expose
        @SerializedName("Products")
        private RealmList<Product> products;

        public Integer getRecipeId() {
            return recipeId;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getThumbNailImage() {
            return thumbNailImage;
        }

        public String getRecipeVideo() {
            return recipeVideo;
        }

        public String getIngredientText() {
            return ingredientText;
        }

        public String getInstructionText() {
            return instructionText;
        }

        public String getBaseLiquorText() {
            return baseLiquorText;
        }

        public String getShopItemsText() {
            return shopItemsText;
        }

        public boolean isFeatureRecipe() {
            return isFeatureRecipe;
        }

        public String getFeatureRecipeText() {
            return featureRecipeText;
        }

        public boolean isLike() {
            return isLike;
        }

        public void setLike(boolean like) {
            isLike = like;
        }

        public int getLikesCount() {
            return likesCount;
        }

        public void setLikesCount(int likesCount) {
            this.likesCount = likesCount;
        }

        public RealmList<Product> getProducts() {
            return products;
        }
    }
}
