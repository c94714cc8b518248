/*
 * Top of the search reply. Data flows down through Hits, then each Hit, then its Source and
 * Fields_, then each Sproduct. A parallel path runs through Suggest, then each
 * Productsuggestfuzzy, then each Option.
 */
package com.galnevel.gemcity.Pojo.Response.ElasticProductSearch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the predictive product search (values/SerchTextValue): matching products (hits) and
 * spelling suggestions.
 */
public class ProductSearchResponse {
    @Expose
    @SerializedName("Hits")
    private Hits hits;
    @Expose
    @SerializedName("Suggest")
    private Suggest suggest;

    public Hits getHits() {
        return hits;
    }

    public Suggest getSuggest() {
        return suggest;
    }
}
