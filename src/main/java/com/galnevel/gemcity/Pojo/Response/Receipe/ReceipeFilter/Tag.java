/*
 * Holds one tag option. The tag name is its only identifier, and its Selected flag can be flipped
 * with setSelected after parsing. An absent flag reads as false.
 */
package com.galnevel.gemcity.Pojo.Response.Receipe.ReceipeFilter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A tag choice of the recipe filters.
 */
public class Tag {
    @Expose
    @SerializedName("TagName")
    private String tagName;
    @Expose
    @SerializedName("Selected")
    private boolean isSelected;

    public String getTagName() {
        return tagName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
