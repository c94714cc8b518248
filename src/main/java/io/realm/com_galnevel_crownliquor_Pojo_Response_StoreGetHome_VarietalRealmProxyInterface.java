/*
 * Accessor pairs for a stored varietal: a nullable Integer id, a name, and required boolean and
 * int columns for selection, type id, sort number and two positions. The int columns read 0 when
 * unset, so a stored 0 cannot be told apart from a value never written.
 */
package io.realm;

public interface com_galnevel_crownliquor_Pojo_Response_StoreGetHome_VarietalRealmProxyInterface {
    public Integer realmGet$varietalId();
    public void realmSet$varietalId(Integer value);
    public String realmGet$varietalName();
    public void realmSet$varietalName(String value);
    public boolean realmGet$isSelected();
    public void realmSet$isSelected(boolean value);
    public int realmGet$typeID();
    public void realmSet$typeID(int value);
    public int realmGet$sortNumber();
    public void realmSet$sortNumber(int value);
    public int realmGet$varietalPosition();
    public void realmSet$varietalPosition(int value);
    public int realmGet$typePosition();
    public void realmSet$typePosition(int value);
}
