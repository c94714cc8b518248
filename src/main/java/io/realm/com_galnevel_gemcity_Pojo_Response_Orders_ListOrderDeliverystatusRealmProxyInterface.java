/*
 * Realm accessor pairs for one stored delivery status step of an order. isComplete and sortNumber
 * are boxed and may be null, while orderStatusId is a primitive int that reads 0 until set.
 */
package io.realm;

public interface com_galnevel_gemcity_Pojo_Response_Orders_ListOrderDeliverystatusRealmProxyInterface {
    public Integer realmGet$orderId();
    public void realmSet$orderId(Integer value);
    public String realmGet$orderStatus();
    public void realmSet$orderStatus(String value);
    public Boolean realmGet$isComplete();
    public void realmSet$isComplete(Boolean value);
    public String realmGet$StatusColor();
    public void realmSet$StatusColor(String value);
    public Integer realmGet$sortNumber();
    public void realmSet$sortNumber(Integer value);
    public String realmGet$statusImage();
    public void realmSet$statusImage(String value);
    public int realmGet$orderStatusId();
    public void realmSet$orderStatusId(int value);
}
