/*
 * Declares Realm get and set accessor pairs for a sort option record: its label, a nullable
 * Integer id, a selection flag and an int priority.
 */
package io.realm;

public interface com_galnevel_gemcity_Pojo_Response_StoreGetHome_StoreSortProductsRealmProxyInterface {
    public String realmGet$sortBy();
    public void realmSet$sortBy(String value);
    public Integer realmGet$sortId();
    public void realmSet$sortId(Integer value);
    public boolean realmGet$isSelected();
    public void realmSet$isSelected(boolean value);
    public int realmGet$priorityNo();
    public void realmSet$priorityNo(int value);
}
