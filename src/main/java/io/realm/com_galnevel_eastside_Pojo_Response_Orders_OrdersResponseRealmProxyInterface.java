/*
 * Declares accessors for one page of an orders listing: a required orderCount, nullable paging and
 * identity values, a session id, the ListOrder list, a Response link, a realmOrders string and a
 * list of ads from the eastside home package.
 */
package io.realm;

import com.galnevel.eastside.Pojo.Response.Orders.ListOrder;
import com.galnevel.eastside.Pojo.Response.Orders.Response;
import com.galnevel.eastside.Pojo.Response.StoreGetHome.InAppAdsList;

public interface com_galnevel_eastside_Pojo_Response_Orders_OrdersResponseRealmProxyInterface {
    /**
     * orderCount is a required int while pageNumber and pageSize are nullable Integer, so paging
     * arithmetic such as pageNumber * pageSize throws when either is null.
     */
    public int realmGet$orderCount();
    public void realmSet$orderCount(int value);
    public Integer realmGet$pageNumber();
    public void realmSet$pageNumber(Integer value);
    public Integer realmGet$pageSize();
    public void realmSet$pageSize(Integer value);
    public Integer realmGet$appId();
    public void realmSet$appId(Integer value);
    public Integer realmGet$storeId();
    public void realmSet$storeId(Integer value);
    public Integer realmGet$userId();
    public void realmSet$userId(Integer value);
    public String realmGet$sessionId();
    public void realmSet$sessionId(String value);
    /**
     * On a managed object this is a live list of orders, and the setter replaces its whole
     * contents.
     */
    public RealmList<ListOrder> realmGet$listOrder();
    public void realmSet$listOrder(RealmList<ListOrder> value);
    public Response realmGet$response();
    public void realmSet$response(Response value);
    public String realmGet$realmOrders();
    public void realmSet$realmOrders(String value);
    public RealmList<InAppAdsList> realmGet$adsList();
    public void realmSet$adsList(RealmList<InAppAdsList> value);
}
