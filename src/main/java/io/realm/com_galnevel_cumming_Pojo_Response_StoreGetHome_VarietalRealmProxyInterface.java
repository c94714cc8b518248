/*
 * Accessor pairs for one varietal: a nullable Integer varietalId and a name, plus a primitive
 * isSelected flag and the primitive ints typeID, typePosition, varietalPosition and sortNumber,
 * none of which can be null.
 */
package io.realm;

public interface com_galnevel_cumming_Pojo_Response_StoreGetHome_VarietalRealmProxyInterface {
    public Integer realmGet$varietalId();
    public void realmSet$varietalId(Integer value);
    public String realmGet$varietalName();
    public void realmSet$varietalName(String value);
    public int realmGet$typeID();
    public void realmSet$typeID(int value);
    public boolean realmGet$isSelected();
    public void realmSet$isSelected(boolean value);
    public int realmGet$typePosition();
    public void realmSet$typePosition(int value);
    public int realmGet$varietalPosition();
    public void realmSet$varietalPosition(int value);
    public int realmGet$sortNumber();
    public void realmSet$sortNumber(int value);
}
