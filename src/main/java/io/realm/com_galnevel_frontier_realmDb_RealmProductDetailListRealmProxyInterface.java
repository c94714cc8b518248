/*
 * Realm accessor pairs for a stored product-detail holder: a live to-many list of
 * ProductResponseModel objects plus one String field, realmProducts.
 */
package io.realm;

import com.galnevel.frontier.Pojo.Response.Product.ProductResponseModel;

public interface com_galnevel_frontier_realmDb_RealmProductDetailListRealmProxyInterface {
    public RealmList<ProductResponseModel> realmGet$productResponseModels();
    public void realmSet$productResponseModels(RealmList<ProductResponseModel> value);
    public String realmGet$realmProducts();
    public void realmSet$realmProducts(String value);
}
