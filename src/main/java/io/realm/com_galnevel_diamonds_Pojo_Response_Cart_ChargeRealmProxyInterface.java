/*
 * Accessor pairs for one charge line, the type held in the listCharge lists of both Item and
 * ListOrder.
 */
package io.realm;

public interface com_galnevel_diamonds_Pojo_Response_Cart_ChargeRealmProxyInterface {
    public String realmGet$chargeTitle();
    public void realmSet$chargeTitle(String value);
    public String realmGet$chargeType();
    public void realmSet$chargeType(String value);
    /**
     * chargeAmount is a primitive float, so it reads 0 when unset and keeps only about seven
     * significant digits. chargePercentage and chargeFlat are nullable Integers, and
     * chargeAmountDisplay is stored as separate text.
     */
    public float realmGet$chargeAmount();
    public void realmSet$chargeAmount(float value);
    public Integer realmGet$chargePercentage();
    public void realmSet$chargePercentage(Integer value);
    public Integer realmGet$chargeFlat();
    public void realmSet$chargeFlat(Integer value);
    public Integer realmGet$storeId();
    public void realmSet$storeId(Integer value);
    public Integer realmGet$chargeId();
    public void realmSet$chargeId(Integer value);
    public Integer realmGet$orderId();
    public void realmSet$orderId(Integer value);
    public String realmGet$chargeAmountDisplay();
    public void realmSet$chargeAmountDisplay(String value);


}
