/*
 * Realm accessor pairs for a stored orders-list response. It holds session, app, user and store
 * ids, page size and page number, an orderCount, a to-one Response link, a String realmOrders
 * field, and to-many links to ListOrder and InAppAdsList objects.
 */
package io.realm;

import com.galnevel.gemcity.Pojo.Response.Orders.ListOrder;
import com.galnevel.gemcity.Pojo.Response.Orders.Response;
import com.galnevel.gemcity.Pojo.Response.StoreGetHome.InAppAdsList;

public interface com_galnevel_gemcity_Pojo_Response_Orders_OrdersResponseRealmProxyInterface {
    public String realmGet$sessionId();
    public void realmSet$sessionId(String value);
    public Integer realmGet$appId();
    public void realmSet$appId(Integer value);
    public Integer realmGet$pageSize();
    public void realmSet$pageSize(Integer value);
    public Integer realmGet$pageNumber();
    public void realmSet$pageNumber(Integer value);
    /**
     * orderCount is a primitive int stored apart from listOrder, and nothing here ties it to
     * listOrder.size().
     */
    public int realmGet$orderCount();
    public void realmSet$orderCount(int value);
    public Integer realmGet$userId();
    public void realmSet$userId(Integer value);
    public Integer realmGet$storeId();
    public void realmSet$storeId(Integer value);
    public Response realmGet$response();
    public void realmSet$response(Response value);
    public String realmGet$realmOrders();
    public void realmSet$realmOrders(String value);
    /**
     * Both lists are live on a managed response and need a write transaction to change.
     */
    public RealmList<ListOrder> realmGet$listOrder();
    public void realmSet$listOrder(RealmList<ListOrder> value);
    public RealmList<InAppAdsList> realmGet$adsList();
    public void realmSet$adsList(RealmList<InAppAdsList> value);
}
