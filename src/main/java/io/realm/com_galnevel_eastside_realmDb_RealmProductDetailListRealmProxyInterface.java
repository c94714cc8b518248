/*
 * Declares Realm accessors for a stored product detail list: a String realmProducts field and a
 * RealmList link to ProductResponseModel objects.
 */
package io.realm;

import com.galnevel.eastside.Pojo.Response.Product.ProductResponseModel;

@SuppressWarnings("all")
public interface com_galnevel_eastside_realmDb_RealmProductDetailListRealmProxyInterface {
    public String realmGet$realmProducts();
    public void realmSet$realmProducts(String value);
    public RealmList<ProductResponseModel> realmGet$productResponseModels();
    public void realmSet$productResponseModels(RealmList<ProductResponseModel> value);
}
