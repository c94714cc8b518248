/*
 * Declares Realm accessor pairs for one sort option: a nullable Integer sortId, a sortBy label, a
 * primitive selected flag and a primitive priority number.
 */
package io.realm;

public interface com_galnevel_shoreview_Pojo_Response_StoreGetHome_StoreSortProductsRealmProxyInterface {
    public Integer realmGet$sortId();
    public void realmSet$sortId(Integer value);
    public String realmGet$sortBy();
    public void realmSet$sortBy(String value);
    public boolean realmGet$isSelected();
    public void realmSet$isSelected(boolean value);
    public int realmGet$priorityNo();
    public void realmSet$priorityNo(int value);
}
