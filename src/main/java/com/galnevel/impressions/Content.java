/*
 * A Gson-mapped content block holding a value, an order number and a list of Item entries, nested
 * inside a tracking request under the Content key.
 */
package com.galnevel.impressions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Content {

    @SerializedName("Value")
    @Expose
    private String Value;

    @SerializedName("OrderNo")
    @Expose
    private String OrderNo;

    /**
     * Bound to the JSON key ListItem rather than the field name; the setter stores the given list
     * reference as is.
     */
    @SerializedName("ListItem")
    @Expose
    private List<Item> items;

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    public List<Item> getItems() {
        return items;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }
}
