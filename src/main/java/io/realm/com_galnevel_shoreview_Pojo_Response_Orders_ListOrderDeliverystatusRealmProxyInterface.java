/*
 * Accessor pairs for one delivery-status step of an order, linked from the listOrderDeliveryStatus
 * list of ListOrder. isComplete and sortNumber are nullable boxed values, orderStatusId is a
 * primitive int that reads 0 when unset, and orderId here is an Integer.
 */
package io.realm;

public interface com_galnevel_shoreview_Pojo_Response_Orders_ListOrderDeliverystatusRealmProxyInterface {
    public Boolean realmGet$isComplete();
    public void realmSet$isComplete(Boolean value);
    public Integer realmGet$orderId();
    public void realmSet$orderId(Integer value);
    public String realmGet$orderStatus();
    public void realmSet$orderStatus(String value);
    public int realmGet$orderStatusId();
    public void realmSet$orderStatusId(int value);
    public String realmGet$statusImage();
    public void realmSet$statusImage(String value);
    public Integer realmGet$sortNumber();
    public void realmSet$sortNumber(Integer value);
    public String realmGet$StatusColor();
    public void realmSet$StatusColor(String value);
}
