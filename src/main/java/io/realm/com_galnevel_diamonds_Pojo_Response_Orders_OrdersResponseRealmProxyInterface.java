/*
 * Accessor pairs for a paged orders response: a status Response link, ad and order lists, a
 * session id, paging values, and the user, store and app ids.
 */
package io.realm;

import com.galnevel.diamonds.Pojo.Response.Orders.ListOrder;
import com.galnevel.diamonds.Pojo.Response.Orders.Response;
import com.galnevel.diamonds.Pojo.Response.StoreGetHome.InAppAdsList;

public interface com_galnevel_diamonds_Pojo_Response_Orders_OrdersResponseRealmProxyInterface {
    public String realmGet$realmOrders();
    public void realmSet$realmOrders(String value);
    public Response realmGet$response();
    public void realmSet$response(Response value);
    /**
     * adsList uses InAppAdsList from the StoreGetHome response package, and listOrder holds the
     * ListOrder entries.
     */
    public RealmList<InAppAdsList> realmGet$adsList();
    public void realmSet$adsList(RealmList<InAppAdsList> value);
    public RealmList<ListOrder> realmGet$listOrder();
    public void realmSet$listOrder(RealmList<ListOrder> value);
    public String realmGet$sessionId();
    public void realmSet$sessionId(String value);
    /**
     * pageSize and pageNumber are nullable Integer, so they need a null check before arithmetic.
     * orderCount is a primitive int that reads 0 when unset.
     */
    public Integer realmGet$pageSize();
    public void realmSet$pageSize(Integer value);
    public Integer realmGet$pageNumber();
    public void realmSet$pageNumber(Integer value);
    public int realmGet$orderCount();
    public void realmSet$orderCount(int value);
    public Integer realmGet$userId();
    public void realmSet$userId(Integer value);
    public Integer realmGet$storeId();
    public void realmSet$storeId(Integer value);
    public Integer realmGet$appId();
    public void realmSet$appId(Integer value);
}
