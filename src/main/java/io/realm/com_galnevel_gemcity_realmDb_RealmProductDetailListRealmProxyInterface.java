/*
 * Declares Realm accessor pairs for a record that joins one String field with a RealmList of
 * ProductResponseModel objects from the Product package.
 */
package io.realm;

import com.galnevel.gemcity.Pojo.Response.Product.ProductResponseModel;

public interface com_galnevel_gemcity_realmDb_RealmProductDetailListRealmProxyInterface {
    public String realmGet$realmProducts();
    public void realmSet$realmProducts(String value);
    public RealmList<ProductResponseModel> realmGet$productResponseModels();
    public void realmSet$productResponseModels(RealmList<ProductResponseModel> value);
}
