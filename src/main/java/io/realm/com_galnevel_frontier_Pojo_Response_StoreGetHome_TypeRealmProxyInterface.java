/*
 * Realm accessor pairs for a stored type entry: a nullable id, a name, two image strings, a
 * primitive sort number and selection flag, and a to-many link to its varietals.
 */
package io.realm;

import com.galnevel.frontier.Pojo.Response.StoreGetHome.Varietal;

public interface com_galnevel_frontier_Pojo_Response_StoreGetHome_TypeRealmProxyInterface {
    public Integer realmGet$typeId();
    public void realmSet$typeId(Integer value);
    public String realmGet$typeName();
    public void realmSet$typeName(String value);
    public String realmGet$LargeImage();
    public void realmSet$LargeImage(String value);
    public String realmGet$smallImage();
    public void realmSet$smallImage(String value);
    /**
     * On a managed Type this list is live, so editing it needs a write transaction.
     */
    public RealmList<Varietal> realmGet$listVarietal();
    public void realmSet$listVarietal(RealmList<Varietal> value);
    public int realmGet$sortNumber();
    public void realmSet$sortNumber(int value);
    public boolean realmGet$isSelected();
    public void realmSet$isSelected(boolean value);
}
