/*
 * Holds the menu entries that Gson reads from the "ListAppMenu" key in a RealmList, so the whole
 * menu is kept in Realm and read back through one getter.
 */
package com.galnevel.gemcity.Pojo.Response.StoreGetHome;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * The side menu of the store home response.
 */
public class AppMenu extends RealmObject {
    @Expose
    @SerializedName("ListAppMenu")
    private RealmList<ListAppMenu> listAppMenu;

    public RealmList<ListAppMenu> getListAppMenu() {
        return listAppMenu;
    }
}
