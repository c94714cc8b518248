/*
 * Gson fills the list from the "ListStore" key. When the reply has no such key it is null, not an
 * empty list.
 */
package com.galnevel.gemcity.Pojo.Response.StoreList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the store list call: the stores a user can choose from.
 */
public class StoreListResponse {
    @Expose
    @SerializedName("ListStore")
    private List<ListStore> listStore;

    public List<ListStore> getListStore() {
        return listStore;
    }
}
