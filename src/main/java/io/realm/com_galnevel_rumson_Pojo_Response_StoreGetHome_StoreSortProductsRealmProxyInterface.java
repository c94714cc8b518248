/*
 * Accessor pairs for one stored sort option: a nullable Integer sortId and a String sortBy, plus a
 * primitive isSelected and priorityNo that read false and 0 when unset.
 */
package io.realm;

public interface com_galnevel_rumson_Pojo_Response_StoreGetHome_StoreSortProductsRealmProxyInterface {
    public Integer realmGet$sortId();
    public void realmSet$sortId(Integer value);
    public String realmGet$sortBy();
    public void realmSet$sortBy(String value);
    public boolean realmGet$isSelected();
    public void realmSet$isSelected(boolean value);
    public int realmGet$priorityNo();
    public void realmSet$priorityNo(int value);
}
