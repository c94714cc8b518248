/*
 * Declares Realm get and set accessor pairs for a product type record. It holds an id, name,
 * images, a selection flag and a sort number, plus a RealmList of Varietal objects that links each
 * type to its varietals.
 */
package io.realm;

import com.galnevel.gemcity.Pojo.Response.StoreGetHome.Varietal;

public interface com_galnevel_gemcity_Pojo_Response_StoreGetHome_TypeRealmProxyInterface {
    public int realmGet$sortNumber();
    public void realmSet$sortNumber(int value);
    public RealmList<Varietal> realmGet$listVarietal();
    public void realmSet$listVarietal(RealmList<Varietal> value);
    public Integer realmGet$typeId();
    public void realmSet$typeId(Integer value);
    public String realmGet$typeName();
    public void realmSet$typeName(String value);
    public boolean realmGet$isSelected();
    public void realmSet$isSelected(boolean value);
    public String realmGet$smallImage();
    public void realmSet$smallImage(String value);
    public String realmGet$LargeImage();
    public void realmSet$LargeImage(String value);
}
