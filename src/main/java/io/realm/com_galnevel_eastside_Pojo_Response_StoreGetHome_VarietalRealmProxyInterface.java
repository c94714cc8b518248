/*
 * Declares Realm accessor pairs for a varietal record: a nullable Integer varietalId, a String
 * varietalName, a boolean isSelected, and the primitive ints sortNumber, typePosition, typeID and
 * varietalPosition, none of which can be null.
 */
package io.realm;

@SuppressWarnings("all")
public interface com_galnevel_eastside_Pojo_Response_StoreGetHome_VarietalRealmProxyInterface {
    public Integer realmGet$varietalId();
    public void realmSet$varietalId(Integer value);
    public String realmGet$varietalName();
    public void realmSet$varietalName(String value);
    public int realmGet$sortNumber();
    public void realmSet$sortNumber(int value);
    public int realmGet$typePosition();
    public void realmSet$typePosition(int value);
    public int realmGet$typeID();
    public void realmSet$typeID(int value);
    public int realmGet$varietalPosition();
    public void realmSet$varietalPosition(int value);
    public boolean realmGet$isSelected();
    public void realmSet$isSelected(boolean value);
}
