/*
 * Declares accessors for a holder pairing a RealmList of ProductResponseModel objects with a
 * realmProducts string; both are read and written through Realm on a managed object.
 */
package io.realm;

import com.galnevel.diamonds.Pojo.Response.Product.ProductResponseModel;

public interface com_galnevel_diamonds_realmDb_RealmProductDetailListRealmProxyInterface {
    public RealmList<ProductResponseModel> realmGet$productResponseModels();
    public void realmSet$productResponseModels(RealmList<ProductResponseModel> value);
    public String realmGet$realmProducts();
    public void realmSet$realmProducts(String value);
}
