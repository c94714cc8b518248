/*
 * Carries the top picks reply, which Gson fills from the key named on each field. It holds a
 * general product list with its total and search model, plus three separate lists with a title
 * each for liquor, wine and beer. Every list and the count have setters, so callers can swap in or
 * clear a list after parsing, while the titles stay read-only. Any key the reply lacks leaves its
 * field null.
 */
package com.galnevel.gemcity.Pojo.Response.ProductSearch;

import com.galnevel.gemcity.Models.ProductSearchModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;

/**
 * Reply of the top picks call: one list each of liquor, wine and beer.
 */
public class TopPicksListResponse {
    @Expose
    @SerializedName("ListProduct")
    private RealmList<Product> listProduct;
    /**
     * Boxed Integer, so an absent TotalCount stays null rather than 0; check it before unboxing.
     */
    @Expose
    @SerializedName("TotalCount")
    private Integer totalCount;
    @Expose
    @SerializedName("ProductSearchModel")
    private ProductSearchModel productSearchModel;
    @Expose
    @SerializedName("LiquorTitle")
    private String liquorTitle;
    @Expose
    @SerializedName("WineTitle")
    private String wineTitle;
    @Expose
    @SerializedName("BeerTitle")
    private String beerTitle;
    /**
     * Each of the three category lists is parsed and set on its own, so one can be null or empty
     * while the others hold products.
     */
    @Expose
    @SerializedName("TopLiquorListProduct")
    private RealmList<Product> topLiquorListProduct;
    @Expose
    @SerializedName("TopWineListProduct")
    private RealmList<Product> topWineListProduct;
    @Expose
    @SerializedName("TopBeerListProduct")
    private RealmList<Product> topBeerListProduct;

    public RealmList<Product> getListProduct() {
        return listProduct;
    }

    /**
     * Replaces the list reference itself, not its contents, so later getListProduct calls return
     * exactly the list passed in.
     */
    public void setListProduct(RealmList<Product> listProduct) {
        this.listProduct = listProduct;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    public ProductSearchModel getProductSearchModel() {
        return productSearchModel;
    }

    public void setProductSearchModel(ProductSearchModel productSearchModel) {
        this.productSearchModel = productSearchModel;
    }

    public String getLiquorTitle() {
        return liquorTitle;
    }

    public String getWineTitle() {
        return wineTitle;
    }

    public String getBeerTitle() {
        return beerTitle;
    }

    public RealmList<Product> getTopLiquorListProduct() {
        return topLiquorListProduct;
    }

    public void setTopLiquorListProduct(RealmList<Product> topLiquorListProduct) {
        this.topLiquorListProduct = topLiquorListProduct;
    }

    public RealmList<Product> getTopWineListProduct() {
        return topWineListProduct;
    }

    public void setTopWineListProduct(RealmList<Product> topWineListProduct) {
        this.topWineListProduct = topWineListProduct;
    }

    public RealmList<Product> getTopBeerListProduct() {
        return topBeerListProduct;
    }

    public void setTopBeerListProduct(RealmList<Product> topBeerListProduct) {
        this.topBeerListProduct = topBeerListProduct;
    }
}
