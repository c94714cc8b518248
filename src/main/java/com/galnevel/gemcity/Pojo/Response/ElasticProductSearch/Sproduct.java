/*
 * Holds one store's listing of a product: store, product and listing ids, the listing's name,
 * size, description and image, a boxed price, and a price-matched flag. Unlike the other search
 * types, it has setters, so calling code can change a listing after parsing.
 */
package com.galnevel.gemcity.Pojo.Response.ElasticProductSearch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A product as one store sells it.
 */
public class Sproduct {
    /**
     * The ids are boxed, so each is null when its key is missing. Comparing them with == compares
     * references, not values, once they fall outside the Integer cache; use equals instead.
     */
    @Expose
    @SerializedName("Storeid")
    private Integer storeid;
    @Expose
    @SerializedName("Productid")
    private Integer productid;
    @Expose
    @SerializedName("Spid")
    private Integer spid;
    @Expose
    @SerializedName("Spname")
    private String spname;
    @Expose
    @SerializedName("Spsize")
    private String spsize;
    @Expose
    @SerializedName("Spdesc")
    private String spdesc;
    @Expose
    @SerializedName("Spimage")
    private String spimage;
    /**
     * A boxed Double. It is null when the reply has no Spprice key, and unboxing it then throws
     * NullPointerException.
     */
    @Expose
    @SerializedName("Spprice")
    private Double spprice;
    /**
     * A primitive, so a missing StorePriceMatched key reads as false.
     */
    @Expose
    @SerializedName("StorePriceMatched")
    private boolean storePriceMatched;

    public Integer getStoreid() {
        return storeid;
    }

    public void setStoreid(Integer storeid) {
        this.storeid = storeid;
    }

    public Integer getProductid() {
        return productid;
    }

    public void setProductid(Integer productid) {
        this.productid = productid;
    }

    public Integer getSpid() {
        return spid;
    }

    public void setSpid(Integer spid) {
        this.spid = spid;
    }

    public String getSpname() {
        return spname;
    }

    public void setSpname(String spname) {
        this.spname = spname;
    }

    public String getSpsize() {
        return spsize;
    }

    public void setSpdesc(String spdesc) {
        this.spdesc = spdesc;
    }

    public String getSpimage() {
        return spimage;
    }

    public void setSpimage(String spimage) {
        this.spimage = spimage;
    }

    public Double getSpprice() {
        return spprice;
    }

    public void setSpprice(Double spprice) {
        this.spprice = spprice;
    }

    public boolean isStorePriceMatched() {
        return storePriceMatched;
    }

    public void setStorePriceMatched(boolean storePriceMatched) {
        this.storePriceMatched = storePriceMatched;
    }
}
