/*
 * Accessor pairs for a persisted Charge, which Item and ListOrder reach through their listCharge
 * lists. All fields except chargeAmount are boxed or String and can be null.
 */
package io.realm;

public interface com_galnevel_shoreview_Pojo_Response_Cart_ChargeRealmProxyInterface {
    public Integer realmGet$chargeId();
    public void realmSet$chargeId(Integer value);
    public String realmGet$chargeTitle();
    public void realmSet$chargeTitle(String value);
    public String realmGet$chargeType();
    public void realmSet$chargeType(String value);
    /**
     * chargeAmount is a primitive float, while chargeAmountDisplay is a separate String. Nothing
     * here keeps the two in step, so code that writes one must write the other.
     */
    public float realmGet$chargeAmount();
    public void realmSet$chargeAmount(float value);
    public String realmGet$chargeAmountDisplay();
    public void realmSet$chargeAmountDisplay(String value);
    public Integer realmGet$chargePercentage();
    public void realmSet$chargePercentage(Integer value);
    public Integer realmGet$chargeFlat();
    public void realmSet$chargeFlat(Integer value);
    public Integer realmGet$storeId();
    public void realmSet$storeId(Integer value);
    public Integer realmGet$orderId();
    public void realmSet$orderId(Integer value);
}
