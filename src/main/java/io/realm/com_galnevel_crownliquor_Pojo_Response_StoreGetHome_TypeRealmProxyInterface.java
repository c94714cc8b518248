/*
 * Accessor pairs for a stored product type: a nullable id, a name, two image strings, a required
 * selection flag and sort number, and a one-to-many list of Varietal objects. On a managed
 * instance that list is live, so editing it needs a write transaction.
 */
package io.realm;

import com.galnevel.crownliquor.Pojo.Response.StoreGetHome.Varietal;

public interface com_galnevel_crownliquor_Pojo_Response_StoreGetHome_TypeRealmProxyInterface {
    public Integer realmGet$typeId();
    public void realmSet$typeId(Integer value);
    public String realmGet$typeName();
    public void realmSet$typeName(String value);
    public String realmGet$smallImage();
    public void realmSet$smallImage(String value);
    public String realmGet$LargeImage();
    public void realmSet$LargeImage(String value);
    public RealmList<Varietal> realmGet$listVarietal();
    public void realmSet$listVarietal(RealmList<Varietal> value);
    public boolean realmGet$isSelected();
    public void realmSet$isSelected(boolean value);
    public int realmGet$sortNumber();
    public void realmSet$sortNumber(int value);
}
