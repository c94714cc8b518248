/*
 * Wraps the list of per-store product entries that hangs under both a search hit and a suggestion
 * option.
 */
package com.galnevel.gemcity.Pojo.Response.ElasticProductSearch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The store entries of a product.
 */
public class Fields_ {
    /**
     * Null when the reply has no Sproduct key, so callers must check for null before iterating.
     */
    @Expose
    @SerializedName("Sproduct")
    private List<Sproduct> sproduct;

    public List<Sproduct> getSproduct() {
        return sproduct;
    }

    public void setSproduct(List<Sproduct> sproduct) {
        this.sproduct = sproduct;
    }
}
