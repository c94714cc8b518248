/*
 * Declares Realm accessor pairs for one delivery status step of an order: a nullable Integer
 * orderId and sortNumber, a nullable Boolean isComplete, String status, colour and image fields,
 * and a primitive int orderStatusId.
 */
package io.realm;

@SuppressWarnings("all")
public interface com_galnevel_frontier_Pojo_Response_Orders_ListOrderDeliverystatusRealmProxyInterface {
    public Integer realmGet$orderId();
    public void realmSet$orderId(Integer value);
    public String realmGet$orderStatus();
    public void realmSet$orderStatus(String value);
    public int realmGet$orderStatusId();
    public void realmSet$orderStatusId(int value);
    public String realmGet$StatusColor();
    public void realmSet$StatusColor(String value);
    public Boolean realmGet$isComplete();
    public void realmSet$isComplete(Boolean value);
    public String realmGet$statusImage();
    public void realmSet$statusImage(String value);
    public Integer realmGet$sortNumber();
    public void realmSet$sortNumber(Integer value);
}
