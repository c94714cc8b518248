/*
 * Holds catalogue text for a hit: name, size, type, UPC and varietal. All are strings, read only.
 */
package com.galnevel.gemcity.Pojo.Response.ElasticProductSearch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Catalogue data of a product found by the predictive search.
 */
public class Source {
    @Expose
    @SerializedName("Pname")
    private String pname;
    @Expose
    @SerializedName("Psize")
    private String psize;
    @Expose
    @SerializedName("Ptype")
    private String ptype;
    /**
     * Kept as a string, which preserves any leading zeros a numeric type would drop.
     */
    @Expose
    @SerializedName("Pupc")
    private String pupc;
    @Expose
    @SerializedName("Pvarietal")
    private String pvarietal;

    public String getPname() {
        return pname;
    }

    public String getPsize() {
        return psize;
    }

    public String getPtype() {
        return ptype;
    }

    public String getPupc() {
        return pupc;
    }

    public String getPvarietal() {
        return pvarietal;
    }
}
