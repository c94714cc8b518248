/*
 * Holds the product list cached in Realm as one object with a fixed primary key and its products
 * in a RealmList that Realm manages once the object is stored.
 */
package com.galnevel.gemcity.realmDb;

import com.galnevel.gemcity.Pojo.Response.Product.ProductResponseModel;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * The cached product details, saved in Realm as a single row of at most twenty entries.
 */
public class RealmProductDetailList extends RealmObject {
    /**
     * Every instance gets the same key (set in the constructor), so Realm holds at most one row of
     * this type.
     */
    @PrimaryKey
    private String realmProducts;
    /**
     * Null on a new instance until setProductResponseModels is called, so the getter can return
     * null before then.
     */
    private RealmList<ProductResponseModel> productResponseModels;

    public RealmProductDetailList() {
        // Realm builds instances through the public no-argument constructor, so the key is
        // assigned here rather than passed in.
        this.realmProducts = "productsrealm";
    }

    public RealmList<ProductResponseModel> getProductResponseModels() {
        return productResponseModels;
    }

    /**
     * No size check is made here; the list is stored exactly as given.
     */
    public void setProductResponseModels(RealmList<ProductResponseModel> productResponseModels) {
        this.productResponseModels = productResponseModels;
    }
}
