/*
 * Declares Realm get and set accessor pairs for one delivery status step of an order.
 * orderStatusId is a primitive int, while orderId, sortNumber and isComplete are boxed and may be
 * null, so isComplete must be null-checked before unboxing.
 */
package io.realm;

public interface com_galnevel_rumson_Pojo_Response_Orders_ListOrderDeliverystatusRealmProxyInterface {
    public String realmGet$statusImage();
    public void realmSet$statusImage(String value);
    public Integer realmGet$orderId();
    public void realmSet$orderId(Integer value);
    public int realmGet$orderStatusId();
    public void realmSet$orderStatusId(int value);
    public String realmGet$orderStatus();
    public void realmSet$orderStatus(String value);
    public String realmGet$StatusColor();
    public void realmSet$StatusColor(String value);
    public Integer realmGet$sortNumber();
    public void realmSet$sortNumber(Integer value);
    public Boolean realmGet$isComplete();
    public void realmSet$isComplete(Boolean value);
}
