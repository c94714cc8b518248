/*
 * Accessor pairs for a product type: a nullable typeId, a name, two image Strings, a RealmList of
 * Varietal children, and a primitive isSelected flag and sortNumber that read false and 0 when
 * unset.
 */
package io.realm;

import com.galnevel.cumming.Pojo.Response.StoreGetHome.Varietal;

public interface com_galnevel_cumming_Pojo_Response_StoreGetHome_TypeRealmProxyInterface {
    public Integer realmGet$typeId();
    public void realmSet$typeId(Integer value);
    public String realmGet$typeName();
    public void realmSet$typeName(String value);
    public String realmGet$smallImage();
    public void realmSet$smallImage(String value);
    /**
     * LargeImage keeps its capital L, unlike smallImage, and its accessor names must match that
     * spelling exactly.
     */
    public String realmGet$LargeImage();
    public void realmSet$LargeImage(String value);
    public RealmList<Varietal> realmGet$listVarietal();
    public void realmSet$listVarietal(RealmList<Varietal> value);
    public boolean realmGet$isSelected();
    public void realmSet$isSelected(boolean value);
    public int realmGet$sortNumber();
    public void realmSet$sortNumber(int value);
}
