/*
 * Declares accessors for a varietal entry: a nullable id, a name, a selection flag and four
 * required int values for type and position.
 */
package io.realm;

public interface com_galnevel_diamonds_Pojo_Response_StoreGetHome_VarietalRealmProxyInterface {
    public Integer realmGet$varietalId();
    public void realmSet$varietalId(Integer value);
    public String realmGet$varietalName();
    public void realmSet$varietalName(String value);
    public boolean realmGet$isSelected();
    public void realmSet$isSelected(boolean value);
    /**
     * typeID is a plain int while Type's typeId is a nullable Integer, so comparing the two
     * unboxes the Integer and throws if it is null.
     */
    public int realmGet$typeID();
    public void realmSet$typeID(int value);
    public int realmGet$sortNumber();
    public void realmSet$sortNumber(int value);
    public int realmGet$typePosition();
    public void realmSet$typePosition(int value);
    public int realmGet$varietalPosition();
    public void realmSet$varietalPosition(int value);
}
