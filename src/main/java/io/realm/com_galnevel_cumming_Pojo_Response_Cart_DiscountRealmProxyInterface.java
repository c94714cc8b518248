/*
 * Accessor pairs for one stored cart discount: title, description, type, nullable Integer ids, a
 * nullable Double amount and a separately stored display string. Writing discountAmount does not
 * update discountAmountDisplay, and the amount reads null when never set.
 */
package io.realm;

public interface com_galnevel_cumming_Pojo_Response_Cart_DiscountRealmProxyInterface {
    public String realmGet$discountTitle();
    public void realmSet$discountTitle(String value);
    public Integer realmGet$discountId();
    public void realmSet$discountId(Integer value);
    public String realmGet$discountType();
    public void realmSet$discountType(String value);
    public Double realmGet$discountAmount();
    public void realmSet$discountAmount(Double value);
    public String realmGet$discountAmountDisplay();
    public void realmSet$discountAmountDisplay(String value);
    public Integer realmGet$storeId();
    public void realmSet$storeId(Integer value);
    public String realmGet$discountDescription();
    public void realmSet$discountDescription(String value);
}
