/*
 * Accessor pairs for one stored cart charge: id, title, type, the amount in several forms, and the
 * owning store and order ids.
 */
package io.realm;

public interface com_galnevel_cumming_Pojo_Response_Cart_ChargeRealmProxyInterface {
    public Integer realmGet$chargeId();
    public void realmSet$chargeId(Integer value);
    public String realmGet$chargeTitle();
    public void realmSet$chargeTitle(String value);
    public String realmGet$chargeType();
    public void realmSet$chargeType(String value);
    /**
     * chargeAmount is a required float, while chargeFlat and chargePercentage are nullable
     * Integers and chargeAmountDisplay is a separate String column. Setting one amount field
     * leaves the others unchanged.
     */
    public float realmGet$chargeAmount();
    public void realmSet$chargeAmount(float value);
    public Integer realmGet$chargeFlat();
    public void realmSet$chargeFlat(Integer value);
    public Integer realmGet$chargePercentage();
    public void realmSet$chargePercentage(Integer value);
    public String realmGet$chargeAmountDisplay();
    public void realmSet$chargeAmountDisplay(String value);
    public Integer realmGet$storeId();
    public void realmSet$storeId(Integer value);
    public Integer realmGet$orderId();
    public void realmSet$orderId(Integer value);
}
