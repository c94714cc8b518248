/*
 * Gson fills the id, unit size text, selection flag and sort number from the annotated keys.
 * setSelected is the only way the code changes a size, and it records the user's pick on the
 * filter screen.
 */
package com.galnevel.gemcity.Pojo.Response.StoreGetHome;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * A bottle size choice of the filter screen.
 */
public class Size extends RealmObject {
    /**
     * Boxed, so null when SizeId is absent.
     */
    @Expose
    @SerializedName("SizeId")
    private Integer sizeId;
    @Expose
    @SerializedName("UnitSize")
    private String unitSize;
    @Expose
    @SerializedName("Selected")
    private boolean isSelected;
    @Expose
    @SerializedName("SortNumber")
    private int sortNumber;

    public Integer getSizeId() {
        return sizeId;
    }

    public String getUnitSize() {
        return unitSize;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public int getSortNumber() {
        return sortNumber;
    }
}
