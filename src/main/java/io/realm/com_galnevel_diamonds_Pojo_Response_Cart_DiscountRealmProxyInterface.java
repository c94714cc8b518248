/*
 * Accessor pairs for one discount line, the type held in the listDiscount lists of both Item and
 * ListOrder.
 */
package io.realm;

public interface com_galnevel_diamonds_Pojo_Response_Cart_DiscountRealmProxyInterface {
    public String realmGet$discountTitle();
    public void realmSet$discountTitle(String value);
    public String realmGet$discountType();
    public void realmSet$discountType(String value);
    /**
     * discountAmount is a nullable Double, unlike Charge's primitive float chargeAmount, so a
     * missing amount reads as null rather than 0. Its display text is stored separately.
     */
    public Double realmGet$discountAmount();
    public void realmSet$discountAmount(Double value);
    public String realmGet$discountDescription();
    public void realmSet$discountDescription(String value);
    public Integer realmGet$discountId();
    public void realmSet$discountId(Integer value);
    public Integer realmGet$storeId();
    public void realmSet$storeId(Integer value);
    public String realmGet$discountAmountDisplay();
    public void realmSet$discountAmountDisplay(String value);

}
