/*
 * Holds one filterable category: its display name, its id and a selected flag that a category
 * filter adapter flips on tap and reads when drawing.
 */
package com.galnevel.eastside.Filters;

public class FilterCateogoryModel {
    String CategotyName;
    boolean isSelected;
    /**
     * Boxed Integer, so it stays null until an id is set.
     */
    Integer CategoryId;

    public String getCategotyName() {
        return CategotyName;
    }

    public void setCategotyName(String categotyName) {
        CategotyName = categotyName;
    }

    public Integer getCategoryId() {
        return CategoryId;
    }

    public void setCategoryId(Integer categoryId) {
        CategoryId = categoryId;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
