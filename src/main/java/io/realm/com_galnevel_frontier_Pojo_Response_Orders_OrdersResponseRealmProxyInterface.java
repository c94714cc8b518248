/*
 * Declares Realm accessor pairs for one page of an order history response: a RealmList of
 * ListOrder objects with an int orderCount, a RealmList of InAppAdsList ads, a single linked
 * Response object, nullable Integer paging and id fields, and String realmOrders and sessionId.
 */
package io.realm;

import com.galnevel.frontier.Pojo.Response.Orders.ListOrder;
import com.galnevel.frontier.Pojo.Response.Orders.Response;
import com.galnevel.frontier.Pojo.Response.StoreGetHome.InAppAdsList;

@SuppressWarnings("all")
public interface com_galnevel_frontier_Pojo_Response_Orders_OrdersResponseRealmProxyInterface {
    public RealmList<ListOrder> realmGet$listOrder();
    public void realmSet$listOrder(RealmList<ListOrder> value);
    /**
     * orderCount is stored separately from listOrder, and nothing here ties it to the size of that
     * list.
     */
    public int realmGet$orderCount();
    public void realmSet$orderCount(int value);
    public RealmList<InAppAdsList> realmGet$adsList();
    public void realmSet$adsList(RealmList<InAppAdsList> value);
    public Response realmGet$response();
    public void realmSet$response(Response value);
    /**
     * pageNumber and pageSize are boxed Integers, so either may be null when paging was not
     * recorded.
     */
    public Integer realmGet$pageNumber();
    public void realmSet$pageNumber(Integer value);
    public Integer realmGet$pageSize();
    public void realmSet$pageSize(Integer value);
    public Integer realmGet$userId();
    public void realmSet$userId(Integer value);
    public Integer realmGet$appId();
    public void realmSet$appId(Integer value);
    public String realmGet$realmOrders();
    public void realmSet$realmOrders(String value);
    public Integer realmGet$storeId();
    public void realmSet$storeId(Integer value);
    public String realmGet$sessionId();
    public void realmSet$sessionId(String value);
}
