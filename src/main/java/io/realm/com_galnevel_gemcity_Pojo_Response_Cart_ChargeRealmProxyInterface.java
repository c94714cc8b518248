/*
 * Realm accessor pairs for a stored cart charge: ids, a type and title, a numeric amount with its
 * separately stored display text, and percentage and flat values.
 */
package io.realm;

public interface com_galnevel_gemcity_Pojo_Response_Cart_ChargeRealmProxyInterface {
    public Integer realmGet$chargeId();
    public void realmSet$chargeId(Integer value);
    public Integer realmGet$orderId();
    public void realmSet$orderId(Integer value);
    public String realmGet$chargeType();
    public void realmSet$chargeType(String value);
    /**
     * chargeAmount is a primitive float that reads 0 when unset. chargePercentage and chargeFlat
     * are boxed Integer and may be null.
     */
    public float realmGet$chargeAmount();
    public void realmSet$chargeAmount(float value);
    public Integer realmGet$chargePercentage();
    public void realmSet$chargePercentage(Integer value);
    public Integer realmGet$chargeFlat();
    public void realmSet$chargeFlat(Integer value);
    public String realmGet$chargeTitle();
    public void realmSet$chargeTitle(String value);
    public String realmGet$chargeAmountDisplay();
    public void realmSet$chargeAmountDisplay(String value);
    public Integer realmGet$storeId();
    public void realmSet$storeId(Integer value);
}
