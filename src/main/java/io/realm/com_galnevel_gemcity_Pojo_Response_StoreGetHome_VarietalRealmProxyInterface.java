/*
 * Declares Realm get and set accessor pairs for a varietal record. typeID is a primitive int, so
 * it always reads some type id, or 0 if never set, while varietalId is a nullable Integer. The
 * position and sort fields are primitive ints as well.
 */
package io.realm;

public interface com_galnevel_gemcity_Pojo_Response_StoreGetHome_VarietalRealmProxyInterface {
    public int realmGet$typeID();
    public void realmSet$typeID(int value);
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
    public int realmGet$sortNumber();
    public void realmSet$sortNumber(int value);
}
