/*
 * Parses a page of the order list with its counts, paging fields, ads and status, and keeps it in
 * Realm under a fixed key.
 */
package com.galnevel.gemcity.Pojo.Response.Orders;

import com.galnevel.gemcity.Pojo.Response.StoreGetHome.InAppAdsList;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Reply of the order list call (Order/OrderGetList), kept in Realm as a single row: every instance
 * gets the same primary key, so saving a new reply with copyToRealmOrUpdate replaces the stored
 * one.
 */
public class OrdersResponse extends RealmObject {
    @Expose
    @SerializedName("SessionId")
    private String sessionId;
    @Expose
    @SerializedName("AppId")
    private Integer appId;
    @Expose
    @SerializedName("PageSize")
    private Integer pageSize;
    @Expose
    @SerializedName("PageNumber")
    private Integer pageNumber;
    /**
     * orderCount is a primitive int and defaults to 0 when absent, while pageNumber and pageSize
     * stay null.
     */
    @Expose
    @SerializedName("OrderCount")
    private int orderCount;
    @Expose
    @SerializedName("UserId")
    private Integer userId;
    @Expose
    @SerializedName("StoreId")
    private Integer storeId;
    @Expose
    @SerializedName("Response")
    private Response response;
    /**
     * Has no Expose or SerializedName, so it is not one of the reply's named fields; its value
     * comes from the constructor.
     */
    @PrimaryKey
    private String realmOrders;
    @Expose
    @SerializedName("ListOrder")
    private RealmList<ListOrder> listOrder;
    @Expose
    @SerializedName("AdsList")
    private RealmList<InAppAdsList> adsList;

    /**
     * Gson calls this no-argument constructor when it builds a reply, so a parsed object already
     * carries the key before copyToRealmOrUpdate.
     */
    public OrdersResponse() {
        this.realmOrders = "ordersrealm";
    }

    public Integer getPageNumber() {
        return pageNumber;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public RealmList<ListOrder> getListOrder() {
        return listOrder;
    }

    public void setListOrder(RealmList<ListOrder> listOrder) {
        this.listOrder = listOrder;
    }
}
