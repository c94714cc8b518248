/*
 * Declares Realm accessor pairs for a cart charge: nullable Integer ids and flat and percentage
 * values, String title, type and display text, and a primitive float amount.
 */
package io.realm;

@SuppressWarnings("all")
public interface com_galnevel_frontier_Pojo_Response_Cart_ChargeRealmProxyInterface {
    public Integer realmGet$chargeId();
    public void realmSet$chargeId(Integer value);
    public Integer realmGet$orderId();
    public void realmSet$orderId(Integer value);
    public String realmGet$chargeTitle();
    public void realmSet$chargeTitle(String value);
    public Integer realmGet$chargeFlat();
    public void realmSet$chargeFlat(Integer value);
    public Integer realmGet$chargePercentage();
    public void realmSet$chargePercentage(Integer value);
    public Integer realmGet$storeId();
    public void realmSet$storeId(Integer value);
    public String realmGet$chargeType();
    public void realmSet$chargeType(String value);
    /**
     * chargeAmount is a float that cannot be null, and chargeAmountDisplay is stored separately,
     * so nothing here keeps the number and its text in step.
     */
    public float realmGet$chargeAmount();
    public void realmSet$chargeAmount(float value);
    public String realmGet$chargeAmountDisplay();
    public void realmSet$chargeAmountDisplay(String value);
}
