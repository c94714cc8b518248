/*
 * Accessor pairs for one stored sort option: a nullable Integer id, a sort label, a selection
 * flag, and a required int priority that reads 0 when unset.
 */
package io.realm;

public interface com_galnevel_crownliquor_Pojo_Response_StoreGetHome_StoreSortProductsRealmProxyInterface {
    public boolean realmGet$isSelected();
    public void realmSet$isSelected(boolean value);
    public Integer realmGet$sortId();
    public void realmSet$sortId(Integer value);
    public String realmGet$sortBy();
    public void realmSet$sortBy(String value);
    public int realmGet$priorityNo();
    public void realmSet$priorityNo(int value);
}
