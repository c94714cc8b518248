/*
 * Realm accessor pairs for a stored sort option. sortId is a nullable Integer, while priorityNo
 * and isSelected are primitives that read 0 and false until set.
 */
package io.realm;

public interface com_galnevel_frontier_Pojo_Response_StoreGetHome_StoreSortProductsRealmProxyInterface {
    public Integer realmGet$sortId();
    public void realmSet$sortId(Integer value);
    public String realmGet$sortBy();
    public void realmSet$sortBy(String value);
    public int realmGet$priorityNo();
    public void realmSet$priorityNo(int value);
    public boolean realmGet$isSelected();
    public void realmSet$isSelected(boolean value);
}
