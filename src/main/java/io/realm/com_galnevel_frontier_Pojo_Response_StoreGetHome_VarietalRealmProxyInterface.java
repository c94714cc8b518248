/*
 * Realm accessor pairs for a stored varietal. Only varietalId is boxed and can be null.
 * typePosition, typeID, sortNumber, varietalPosition and isSelected are primitives that read 0 or
 * false until set.
 */
package io.realm;

public interface com_galnevel_frontier_Pojo_Response_StoreGetHome_VarietalRealmProxyInterface {
    public Integer realmGet$varietalId();
    public void realmSet$varietalId(Integer value);
    public String realmGet$varietalName();
    public void realmSet$varietalName(String value);
    public int realmGet$typePosition();
    public void realmSet$typePosition(int value);
    public int realmGet$typeID();
    public void realmSet$typeID(int value);
    public int realmGet$sortNumber();
    public void realmSet$sortNumber(int value);
    public boolean realmGet$isSelected();
    public void realmSet$isSelected(boolean value);
    public int realmGet$varietalPosition();
    public void realmSet$varietalPosition(int value);
}
