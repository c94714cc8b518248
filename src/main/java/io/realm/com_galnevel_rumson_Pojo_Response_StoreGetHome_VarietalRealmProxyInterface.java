/*
 * Accessor pairs for a persisted Varietal entry. Only varietalId can be null; isSelected and the
 * four int fields sortNumber, typePosition, typeID and varietalPosition always hold a value, which
 * is false or 0 when never assigned.
 */
package io.realm;

public interface com_galnevel_rumson_Pojo_Response_StoreGetHome_VarietalRealmProxyInterface {
    public boolean realmGet$isSelected();
    public void realmSet$isSelected(boolean value);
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
}
