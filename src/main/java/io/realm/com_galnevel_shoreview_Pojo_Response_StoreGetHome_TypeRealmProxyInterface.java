/*
 * Declares Realm accessor pairs for one type entry: image strings, a nullable Integer typeId, a
 * name, a primitive selected flag, a primitive sort number and a RealmList of linked Varietal
 * objects.
 */
package io.realm;

import com.galnevel.shoreview.Pojo.Response.StoreGetHome.Varietal;

public interface com_galnevel_shoreview_Pojo_Response_StoreGetHome_TypeRealmProxyInterface {
    public String realmGet$smallImage();
    public void realmSet$smallImage(String value);
    /**
     * The large-image accessors keep a capital L, unlike smallImage.
     */
    public String realmGet$LargeImage();
    public void realmSet$LargeImage(String value);
    public Integer realmGet$typeId();
    public void realmSet$typeId(Integer value);
    public String realmGet$typeName();
    public void realmSet$typeName(String value);
    public boolean realmGet$isSelected();
    public void realmSet$isSelected(boolean value);
    public RealmList<Varietal> realmGet$listVarietal();
    public void realmSet$listVarietal(RealmList<Varietal> value);
    public int realmGet$sortNumber();
    public void realmSet$sortNumber(int value);
}
