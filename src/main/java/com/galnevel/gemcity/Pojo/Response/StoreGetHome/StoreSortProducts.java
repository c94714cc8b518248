/*
 * Gson fills the id, label, selection flag and priority from the annotated keys. setSelected
 * records which sort order the user picked, and priorityNo, a primitive that reads 0 when absent,
 * sets the order of the options.
 */
package com.galnevel.gemcity.Pojo.Response.StoreGetHome;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * A sort order offered by the store.
 */
public class StoreSortProducts extends RealmObject {
    /**
     * Boxed, so null when SortId is absent.
     */
    @Expose
    @SerializedName("SortId")
    private Integer sortId;
    @Expose
    @SerializedName("SortBy")
    private String sortBy;
    @Expose
    @SerializedName("Selected")
    private boolean isSelected;
    @Expose
    @SerializedName("PriorityNo")
    private int priorityNo;

    public Integer getSortId() {
        return sortId;
    }

    public String getSortBy() {
        return sortBy;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public int getPriorityNo() {
        return priorityNo;
    }
}
