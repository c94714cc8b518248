/*
 * Get/set pairs for one store sort option: a nullable Integer sortId, a sortBy String, an
 * isSelected flag and an int priorityNo that cannot be null.
 */
package io.realm;

public interface com_galnevel_cumming_Pojo_Response_StoreGetHome_StoreSortProductsRealmProxyInterface {
    public Integer realmGet$sortId();
    public void realmSet$sortId(Integer value);
    public String realmGet$sortBy();
    public void realmSet$sortBy(String value);
    public boolean realmGet$isSelected();
    public void realmSet$isSelected(boolean value);
    public int realmGet$priorityNo();
    public void realmSet$priorityNo(int value);
}
