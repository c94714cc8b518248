/*
 * Holds one base liquor option with its numeric id and name, plus a Selected flag that setSelected
 * can change after parsing, so a choice can be toggled on the parsed object itself. A missing id
 * reads as 0 and a missing flag as false.
 */
package com.galnevel.gemcity.Pojo.Response.Receipe.ReceipeFilter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A base liquor choice of the recipe filters.
 */
public class BaseLiquor {
    @Expose
    @SerializedName("BaseLiquorId")
    private int baseLiquorId;
    @Expose
    @SerializedName("Name")
    private String name;
    @Expose
    @SerializedName("Selected")
    private boolean isSelected;

    public int getBaseLiquorId() {
        return baseLiquorId;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
