/*
 * Declares Realm get and set accessor pairs for a cart charge record. It covers the title, type
 * and id, flat and percentage values, the amount and its display text, and the owning store and
 * order ids.
 */
package io.realm;

public interface com_galnevel_rumson_Pojo_Response_Cart_ChargeRealmProxyInterface {
    public Integer realmGet$chargeFlat();
    public void realmSet$chargeFlat(Integer value);
    public String realmGet$chargeTitle();
    public void realmSet$chargeTitle(String value);
    public Integer realmGet$chargePercentage();
    public void realmSet$chargePercentage(Integer value);
    public Integer realmGet$chargeId();
    public void realmSet$chargeId(Integer value);
    public String realmGet$chargeType();
    public void realmSet$chargeType(String value);
    /**
     * chargeAmount is a primitive float, unlike the nullable Integer fields around it, so it reads
     * 0 when unset and cannot hold null.
     */
    public float realmGet$chargeAmount();
    public void realmSet$chargeAmount(float value);
    public String realmGet$chargeAmountDisplay();
    public void realmSet$chargeAmountDisplay(String value);
    public Integer realmGet$storeId();
    public void realmSet$storeId(Integer value);
    public Integer realmGet$orderId();
    public void realmSet$orderId(Integer value);
}
