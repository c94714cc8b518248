/*
 * Declares accessors for one sort option of the home response: a nullable sortId, a required int
 * priorityNo, a required selection flag and the sortBy text.
 */
package io.realm;

public interface com_galnevel_diamonds_Pojo_Response_StoreGetHome_StoreSortProductsRealmProxyInterface {
    public Integer realmGet$sortId();
    public void realmSet$sortId(Integer value);
    public int realmGet$priorityNo();
    public void realmSet$priorityNo(int value);
    public boolean realmGet$isSelected();
    public void realmSet$isSelected(boolean value);
    public String realmGet$sortBy();
    public void realmSet$sortBy(String value);
}
