/*
 * Declares accessors for one delivery-status step of an order: order id, required status id,
 * status text, image and colour strings, a nullable completion flag and a nullable sort number.
 */
package io.realm;

public interface com_galnevel_eastside_Pojo_Response_Orders_ListOrderDeliverystatusRealmProxyInterface {
    /**
     * orderId is a nullable Integer here but a String on ListOrder, so matching a status to its
     * order needs a conversion, for example the string "1234" against the Integer 1234.
     */
    public Integer realmGet$orderId();
    public void realmSet$orderId(Integer value);
    public int realmGet$orderStatusId();
    public void realmSet$orderStatusId(int value);
    public String realmGet$orderStatus();
    public void realmSet$orderStatus(String value);
    public String realmGet$statusImage();
    public void realmSet$statusImage(String value);
    public Boolean realmGet$isComplete();
    public void realmSet$isComplete(Boolean value);
    public String realmGet$StatusColor();
    public void realmSet$StatusColor(String value);
    public Integer realmGet$sortNumber();
    public void realmSet$sortNumber(Integer value);
}
