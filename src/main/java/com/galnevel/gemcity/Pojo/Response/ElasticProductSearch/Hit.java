/*
 * Pairs one search hit's catalogue data (Source) with its store entries (Fields_). Either part is
 * null if its key is missing.
 */
package com.galnevel.gemcity.Pojo.Response.ElasticProductSearch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One matching product: its catalogue data (source) and its store entries (fields).
 */
public class Hit {
    @Expose
    @SerializedName("Source")
    private Source source;
    @Expose
    @SerializedName("Fields")
    private Fields_ fields;

    public Source getSource() {
        return source;
    }

    public Fields_ getFields() {
        return fields;
    }
}
