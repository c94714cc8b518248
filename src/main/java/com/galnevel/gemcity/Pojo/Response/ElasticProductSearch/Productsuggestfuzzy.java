/*
 * Holds the options of one suggestion group. The group is reached through Suggest.
 */
package com.galnevel.gemcity.Pojo.Response.ElasticProductSearch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One suggestion group of a predictive search.
 */
public class Productsuggestfuzzy {
    @Expose
    @SerializedName("Options")
    private List<Option> options;

    public List<Option> getOptions() {
        return options;
    }
}
