/*
 * Holds one filter category, with its display name, its id and whether it is selected.
 */
package com.galnevel.rumson.Filters;

public class FilterCateogoryModel {

    /**
     * A primitive, so it starts false. CategoryId is an Integer and stays null until it is set.
     */
    boolean isSelected;
    String CategotyName;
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
