/*
 * Accessor pairs for a stored product-detail list: a String realmProducts field and a RealmList of
 * ProductResponseModel objects from the Product response package.
 */
package io.realm;

import com.galnevel.cumming.Pojo.Response.Product.ProductResponseModel;

public interface com_galnevel_cumming_realmDb_RealmProductDetailListRealmProxyInterface {
    public String realmGet$realmProducts();
    public void realmSet$realmProducts(String value);
    public RealmList<ProductResponseModel> realmGet$productResponseModels();
    public void realmSet$productResponseModels(RealmList<ProductResponseModel> value);
}
