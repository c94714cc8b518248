/*
 * Maps one delivery step of an order from JSON, for storage in Realm inside ListOrder's step list;
 * the class offers no getters or setters.
 */
package com.galnevel.gemcity.Pojo.Response.Orders;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * One step of an order's delivery status.
 */
public class ListOrderDeliverystatus extends RealmObject {
    /**
     * OrderId is an Integer here but a String in ListOrder.
     */
    @Expose
    @SerializedName("OrderId")
    private Integer orderId;
    @Expose
    @SerializedName("OrderStatus")
    private String orderStatus;
    @Expose
    @SerializedName("IsComplete")
    private Boolean isComplete;
    @Expose
    @SerializedName("StatusColor")
    private String StatusColor;
    @Expose
    @SerializedName("SortNumber")
    private Integer sortNumber;
    @Expose
    @SerializedName("StatusImage")
    private String statusImage;
    @Expose
    @SerializedName("OrderStatusId")
    private int orderStatusId;
}
