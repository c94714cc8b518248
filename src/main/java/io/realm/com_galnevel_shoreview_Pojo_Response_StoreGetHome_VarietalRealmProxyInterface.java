/*
 * Declares Realm accessor pairs for one varietal: a nullable Integer varietalId, a name, a
 * primitive selected flag, primitive int positions and a sort number.
 */
package io.realm;

public interface com_galnevel_shoreview_Pojo_Response_StoreGetHome_VarietalRealmProxyInterface {
    public Integer realmGet$varietalId();
    public void realmSet$varietalId(Integer value);
    public String realmGet$varietalName();
    public void realmSet$varietalName(String value);
    public boolean realmGet$isSelected();
    public void realmSet$isSelected(boolean value);
    public int realmGet$varietalPosition();
    public void realmSet$varietalPosition(int value);
    public int realmGet$typePosition();
    public void realmSet$typePosition(int value);
    /**
     * typeID is a primitive int and cannot be null, unlike varietalId here and the Integer typeId
     * of the type interface.
     */
    public int realmGet$typeID();
    public void realmSet$typeID(int value);
    public int realmGet$sortNumber();
    public void realmSet$sortNumber(int value);
}
