/*
 * Declares accessors for one cart charge: nullable Integer ids for charge, store and order, a
 * float amount with a separate display string, nullable percentage and flat values, and title and
 * type text.
 */
package io.realm;

public interface com_galnevel_eastside_Pojo_Response_Cart_ChargeRealmProxyInterface {
    public Integer realmGet$chargeId();
    public void realmSet$chargeId(Integer value);
    public Integer realmGet$storeId();
    public void realmSet$storeId(Integer value);
    public Integer realmGet$orderId();
    public void realmSet$orderId(Integer value);
    /**
     * chargeAmount is a 32-bit float, holding about seven significant digits, so 12345.67f reads
     * back as 12345.669921875 once widened to double; the display string is stored separately and
     * nothing here keeps the two in step.
     */
    public float realmGet$chargeAmount();
    public void realmSet$chargeAmount(float value);
    public String realmGet$chargeAmountDisplay();
    public void realmSet$chargeAmountDisplay(String value);
    public Integer realmGet$chargePercentage();
    public void realmSet$chargePercentage(Integer value);
    public Integer realmGet$chargeFlat();
    public void realmSet$chargeFlat(Integer value);
    public String realmGet$chargeTitle();
    public void realmSet$chargeTitle(String value);
    public String realmGet$chargeType();
    public void realmSet$chargeType(String value);
}
