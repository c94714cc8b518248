/*
 * Accessor pairs for one delivery-status step of an order, the type held in ListOrder's
 * listOrderDeliveryStatus list.
 */
package io.realm;

public interface com_galnevel_diamonds_Pojo_Response_Orders_ListOrderDeliverystatusRealmProxyInterface {
    public String realmGet$orderStatus();
    public void realmSet$orderStatus(String value);
    public String realmGet$statusImage();
    public void realmSet$statusImage(String value);
    public String realmGet$StatusColor();
    public void realmSet$StatusColor(String value);
    /**
     * sortNumber and isComplete are boxed and may be null, while orderStatusId is a primitive int.
     * orderId here is an Integer, whereas ListOrder stores its orderId as a String.
     */
    public Integer realmGet$sortNumber();
    public void realmSet$sortNumber(Integer value);
    public Boolean realmGet$isComplete();
    public void realmSet$isComplete(Boolean value);
    public int realmGet$orderStatusId();
    public void realmSet$orderStatusId(int value);
    public Integer realmGet$orderId();
    public void realmSet$orderId(Integer value);
}
