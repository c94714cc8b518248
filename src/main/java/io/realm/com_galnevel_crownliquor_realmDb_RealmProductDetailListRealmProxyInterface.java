/*
 * Accessor pairs for a stored holder of product detail responses: a one-to-many list of
 * ProductResponseModel objects and one String column.
 */
package io.realm;

import com.galnevel.crownliquor.Pojo.Response.Product.ProductResponseModel;

public interface com_galnevel_crownliquor_realmDb_RealmProductDetailListRealmProxyInterface {
    public RealmList<ProductResponseModel> realmGet$productResponseModels();
    public void realmSet$productResponseModels(RealmList<ProductResponseModel> value);
    public String realmGet$realmProducts();
    public void realmSet$realmProducts(String value);
}
