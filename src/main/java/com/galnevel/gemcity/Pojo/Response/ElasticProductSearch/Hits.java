/*
 * Wraps the list of hits inside a ProductSearchResponse.
 */
package com.galnevel.gemcity.Pojo.Response.ElasticProductSearch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The matching products of a predictive search.
 */
public class Hits {
    /**
     * Null rather than empty when the Hits key is absent.
     */
    @Expose
    @SerializedName("Hits")
    private List<Hit> hits;

    public List<Hit> getHits() {
        return hits;
    }
}
