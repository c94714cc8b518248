/*
 * Holds the list of suggestion groups of a search reply.
 */
package com.galnevel.gemcity.Pojo.Response.ElasticProductSearch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Suggestions of a predictive search.
 */
public class Suggest {
    /**
     * Null when the Productsuggestfuzzy key is absent.
     */
    @Expose
    @SerializedName("Productsuggestfuzzy")
    private List<Productsuggestfuzzy> productsuggestfuzzy;

    public List<Productsuggestfuzzy> getProductsuggestfuzzy() {
        return productsuggestfuzzy;
    }
}
