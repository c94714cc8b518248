/*
 * Declares Realm accessor pairs for a product detail list: a realmProducts String and a RealmList
 * of linked ProductResponseModel objects.
 */
package io.realm;

import com.galnevel.shoreview.Pojo.Response.Product.ProductResponseModel;

public interface com_galnevel_shoreview_realmDb_RealmProductDetailListRealmProxyInterface {
    public String realmGet$realmProducts();
    public void realmSet$realmProducts(String value);
    public RealmList<ProductResponseModel> realmGet$productResponseModels();
    public void realmSet$productResponseModels(RealmList<ProductResponseModel> value);
}
