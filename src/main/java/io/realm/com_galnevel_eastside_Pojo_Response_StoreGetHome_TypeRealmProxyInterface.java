/*
 * Declares Realm accessor pairs for a type record: a nullable Integer typeId, String name and
 * image fields, an int sortNumber, a boolean isSelected, and a RealmList link to its Varietal
 * objects.
 */
package io.realm;

import com.galnevel.eastside.Pojo.Response.StoreGetHome.Varietal;

@SuppressWarnings("all")
public interface com_galnevel_eastside_Pojo_Response_StoreGetHome_TypeRealmProxyInterface {
    public Integer realmGet$typeId();
    public void realmSet$typeId(Integer value);
    public String realmGet$typeName();
    public void realmSet$typeName(String value);
    public String realmGet$smallImage();
    public void realmSet$smallImage(String value);
    /**
     * LargeImage keeps its capital L because accessor names must match the field name exactly.
     */
    public String realmGet$LargeImage();
    public void realmSet$LargeImage(String value);
    public int realmGet$sortNumber();
    public void realmSet$sortNumber(int value);
    /**
     * The getter returns the linked RealmList of Varietal objects, and the setter takes a whole
     * list.
     */
    public RealmList<Varietal> realmGet$listVarietal();
    public void realmSet$listVarietal(RealmList<Varietal> value);
    public boolean realmGet$isSelected();
    public void realmSet$isSelected(boolean value);
}
