/*
 * Holds one category filter option: its display name, its id and whether it is selected, read and
 * toggled by FilterCategoryModelAdapter.
 */
package com.galnevel.frontier.Filters;

public class FilterCateogoryModel {
    String CategotyName;

    Integer CategoryId;
    /**
     * Defaults to false, so new entries start unselected.
     */
    boolean isSelected;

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
