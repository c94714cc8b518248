/*
 * Declares Realm get and set accessor pairs for a cart discount record: type, id, title and
 * description, a nullable Double amount with a separate String display field, and a store id.
 */
package io.realm;

public interface com_galnevel_rumson_Pojo_Response_Cart_DiscountRealmProxyInterface {
    public String realmGet$discountType();
    public void realmSet$discountType(String value);
    public Integer realmGet$discountId();
    public void realmSet$discountId(Integer value);
    public String realmGet$discountTitle();
    public void realmSet$discountTitle(String value);
    public String realmGet$discountDescription();
    public void realmSet$discountDescription(String value);
    public Double realmGet$discountAmount();
    public void realmSet$discountAmount(Double value);
    public String realmGet$discountAmountDisplay();
    public void realmSet$discountAmountDisplay(String value);
    public Integer realmGet$storeId();
    public void realmSet$storeId(Integer value);
}
