/*
 * Declares accessors for a product type that carries a nullable typeId, a name, its Varietal list,
 * a selection flag, a sort number and two image strings.
 */
package io.realm;

import com.galnevel.diamonds.Pojo.Response.StoreGetHome.Varietal;

public interface com_galnevel_diamonds_Pojo_Response_StoreGetHome_TypeRealmProxyInterface {
    public Integer realmGet$typeId();
    public void realmSet$typeId(Integer value);
    public String realmGet$typeName();
    public void realmSet$typeName(String value);
    /**
     * Each type links to its own Varietal objects; on a managed object this list is live and its
     * setter replaces the whole contents.
     */
    public RealmList<Varietal> realmGet$listVarietal();
    public void realmSet$listVarietal(RealmList<Varietal> value);
    public boolean realmGet$isSelected();
    public void realmSet$isSelected(boolean value);
    public int realmGet$sortNumber();
    public void realmSet$sortNumber(int value);
    public String realmGet$LargeImage();
    public void realmSet$LargeImage(String value);
    public String realmGet$smallImage();
    public void realmSet$smallImage(String value);
}
