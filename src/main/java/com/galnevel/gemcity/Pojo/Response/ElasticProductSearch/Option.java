/*
 * Holds one suggestion entry: the suggested text plus the same per-store entries that a Hit
 * carries.
 */
package com.galnevel.gemcity.Pojo.Response.ElasticProductSearch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One suggested product: the suggested text and the product's store entries.
 */
public class Option {
    @Expose
    @SerializedName("Text")
    private String text;
    @Expose
    @SerializedName("Fields")
    private Fields_ fields;

    public String getText() {
        return text;
    }

    public Fields_ getFields() {
        return fields;
    }
}
