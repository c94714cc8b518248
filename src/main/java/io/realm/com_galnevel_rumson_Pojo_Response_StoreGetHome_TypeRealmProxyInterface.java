/*
 * Accessor pairs for a persisted Type entry. Its listVarietal field links a RealmList of Varietal
 * objects, so a type and its varietals are stored as one graph. typeId is a nullable Integer,
 * while isSelected and sortNumber are primitives that cannot be null.
 */
package io.realm;

import com.galnevel.rumson.Pojo.Response.StoreGetHome.Varietal;

public interface com_galnevel_rumson_Pojo_Response_StoreGetHome_TypeRealmProxyInterface {
    public boolean realmGet$isSelected();
    public void realmSet$isSelected(boolean value);
    public String realmGet$LargeImage();
    public void realmSet$LargeImage(String value);
    public String realmGet$smallImage();
    public void realmSet$smallImage(String value);
    public int realmGet$sortNumber();
    public void realmSet$sortNumber(int value);
    public Integer realmGet$typeId();
    public void realmSet$typeId(Integer value);
    public String realmGet$typeName();
    public void realmSet$typeName(String value);
    public RealmList<Varietal> realmGet$listVarietal();
    public void realmSet$listVarietal(RealmList<Varietal> value);
}
