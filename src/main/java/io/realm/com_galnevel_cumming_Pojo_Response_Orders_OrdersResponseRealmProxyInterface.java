/*
 * Declares the accessor contract for a stored page of orders: the order list, a linked Response
 * object, session, app, store and user ids, paging values, an order count and ad entries. The
 * paging values are nullable Integers, while orderCount is a required int that reads 0 when unset.
 * The listOrder and adsList getters return live lists on a managed instance, and their setters
 * replace every existing link.
 */
package io.realm;

import com.galnevel.cumming.Pojo.Response.Orders.ListOrder;
import com.galnevel.cumming.Pojo.Response.Orders.Response;
import com.galnevel.cumming.Pojo.Response.StoreGetHome.InAppAdsList;

public interface com_galnevel_cumming_Pojo_Response_Orders_OrdersResponseRealmProxyInterface {
    public RealmList<ListOrder> realmGet$listOrder();
    public void realmSet$listOrder(RealmList<ListOrder> value);
    public Response realmGet$response();
    public void realmSet$response(Response value);
    public String realmGet$sessionId();
    public void realmSet$sessionId(String value);
    public Integer realmGet$appId();
    public void realmSet$appId(Integer value);
    public Integer realmGet$storeId();
    public void realmSet$storeId(Integer value);
    public Integer realmGet$userId();
    public void realmSet$userId(Integer value);
    public Integer realmGet$pageNumber();
    public void realmSet$pageNumber(Integer value);
    public Integer realmGet$pageSize();
    public void realmSet$pageSize(Integer value);
    public int realmGet$orderCount();
    public void realmSet$orderCount(int value);
    public RealmList<InAppAdsList> realmGet$adsList();
    public void realmSet$adsList(RealmList<InAppAdsList> value);
    public String realmGet$realmOrders();
    public void realmSet$realmOrders(String value);
}
