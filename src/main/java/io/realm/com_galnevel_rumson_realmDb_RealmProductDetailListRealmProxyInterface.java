/*
 * Accessor pairs for a stored holder that keeps a RealmList of ProductResponseModel objects next
 * to one String field, realmProducts.
 */
package io.realm;

import com.galnevel.rumson.Pojo.Response.Product.ProductResponseModel;

public interface com_galnevel_rumson_realmDb_RealmProductDetailListRealmProxyInterface {
    public RealmList<ProductResponseModel> realmGet$productResponseModels();
    public void realmSet$productResponseModels(RealmList<ProductResponseModel> value);
    public String realmGet$realmProducts();
    public void realmSet$realmProducts(String value);
}
