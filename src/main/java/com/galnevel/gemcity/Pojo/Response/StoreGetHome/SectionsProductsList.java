/*
 * Holds one SectionsListResponseWithId per home section in a RealmList that setList can replace
 * whole. The key is set in the public no-argument constructor, which both Realm and Gson use to
 * create instances.
 */
package com.galnevel.gemcity.Pojo.Response.StoreGetHome;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * The products of all home sections, saved in Realm as a single row.
 */
public class SectionsProductsList extends RealmObject {
    /**
     * Every instance gets the same key (set in the constructor), so saving a new list replaces the
     * stored one.
     */
    @PrimaryKey
    private String realmSections;
    /**
     * Read from the reply's "List" key when parsed, or replaced whole by setList.
     */
    @Expose
    @SerializedName("List")
    private RealmList<SectionsListResponseWithId> list;

    public SectionsProductsList() {
        this.realmSections = "sectionsrealm";
    }

    public RealmList<SectionsListResponseWithId> getList() {
        return list;
    }

    public void setList(RealmList<SectionsListResponseWithId> list) {
        this.list = list;
    }
}
