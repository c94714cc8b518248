/*
 * Accessor pairs for one stored delivery status step: a required int status id, a nullable Boolean
 * isComplete, a nullable Integer order id and sort number, and text for status, color and image.
 * Because isComplete can be null, unboxing it without a check throws NullPointerException.
 */
package io.realm;

public interface com_galnevel_cumming_Pojo_Response_Orders_ListOrderDeliverystatusRealmProxyInterface {
    public int realmGet$orderStatusId();
    public void realmSet$orderStatusId(int value);
    public String realmGet$orderStatus();
    public void realmSet$orderStatus(String value);
    public Boolean realmGet$isComplete();
    public void realmSet$isComplete(Boolean value);
    public String realmGet$StatusColor();
    public void realmSet$StatusColor(String value);
    public Integer realmGet$orderId();
    public void realmSet$orderId(Integer value);
    public Integer realmGet$sortNumber();
    public void realmSet$sortNumber(Integer value);
    public String realmGet$statusImage();
    public void realmSet$statusImage(String value);
}
