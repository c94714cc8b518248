/*
 * Holds one brand option. Its name is its only identifier, as there is no id field. The Selected
 * flag can be toggled with setSelected after parsing, and a missing flag reads as false.
 */
package com.galnevel.gemcity.Pojo.Response.Receipe.ReceipeFilter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A brand choice of the recipe filters.
 */
public class Brand {
    @Expose
    @SerializedName("BrandName")
    private String brandName;
    @Expose
    @SerializedName("Selected")
    private boolean isSelected;

    public String getBrandName() {
        return brandName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
