/*
 * Accessor pairs for a stored page of orders: a linked Response object, a RealmList of ListOrder
 * records and a RealmList of InAppAdsList ads. The request values userId, sessionId, storeId,
 * appId, pageNumber and pageSize are stored beside them.
 */
package io.realm;

import com.galnevel.shoreview.Pojo.Response.Orders.ListOrder;
import com.galnevel.shoreview.Pojo.Response.Orders.Response;
import com.galnevel.shoreview.Pojo.Response.StoreGetHome.InAppAdsList;

public interface com_galnevel_shoreview_Pojo_Response_Orders_OrdersResponseRealmProxyInterface {
    public Response realmGet$response();
    public void realmSet$response(Response value);
    /**
     * orderCount is a primitive int kept apart from listOrder; nothing here ties it to the size of
     * the list, so callers should not assume it equals listOrder.size().
     */
    public int realmGet$orderCount();
    public void realmSet$orderCount(int value);
    public Integer realmGet$userId();
    public void realmSet$userId(Integer value);
    public String realmGet$sessionId();
    public void realmSet$sessionId(String value);
    public Integer realmGet$storeId();
    public void realmSet$storeId(Integer value);
    public Integer realmGet$appId();
    public void realmSet$appId(Integer value);
    public Integer realmGet$pageNumber();
    public void realmSet$pageNumber(Integer value);
    public Integer realmGet$pageSize();
    public void realmSet$pageSize(Integer value);
    /**
     * On a managed object, listOrder and adsList are live lists, and changing them needs a write
     * transaction.
     */
    public RealmList<ListOrder> realmGet$listOrder();
    public void realmSet$listOrder(RealmList<ListOrder> value);
    public String realmGet$realmOrders();
    public void realmSet$realmOrders(String value);
    public RealmList<InAppAdsList> realmGet$adsList();
    public void realmSet$adsList(RealmList<InAppAdsList> value);
}
