/*
 * Declares Realm get and set accessor pairs for a paged order list response. It holds paging
 * values, an order count, ids, a single Response link, and RealmList links to ListOrder and
 * InAppAdsList objects.
 */
package io.realm;

import com.galnevel.rumson.Pojo.Response.Orders.ListOrder;
import com.galnevel.rumson.Pojo.Response.Orders.Response;
import com.galnevel.rumson.Pojo.Response.StoreGetHome.InAppAdsList;

public interface com_galnevel_rumson_Pojo_Response_Orders_OrdersResponseRealmProxyInterface {
    public Integer realmGet$appId();
    public void realmSet$appId(Integer value);
    public Integer realmGet$pageSize();
    public void realmSet$pageSize(Integer value);
    public String realmGet$realmOrders();
    public void realmSet$realmOrders(String value);
    public Integer realmGet$pageNumber();
    public void realmSet$pageNumber(Integer value);
    public Response realmGet$response();
    public void realmSet$response(Response value);
    /**
     * orderCount is a primitive int, while the paging fields pageNumber and pageSize are nullable
     * Integer.
     */
    public int realmGet$orderCount();
    public void realmSet$orderCount(int value);
    public String realmGet$sessionId();
    public void realmSet$sessionId(String value);
    public RealmList<ListOrder> realmGet$listOrder();
    public void realmSet$listOrder(RealmList<ListOrder> value);
    /**
     * adsList uses the InAppAdsList type from the Response.StoreGetHome package under this order
     * model's own root. That is a different class from the InAppAdsList imported by the store home
     * response interface.
     */
    public RealmList<InAppAdsList> realmGet$adsList();
    public void realmSet$adsList(RealmList<InAppAdsList> value);
    public Integer realmGet$storeId();
    public void realmSet$storeId(Integer value);
    public Integer realmGet$userId();
    public void realmSet$userId(Integer value);
}
