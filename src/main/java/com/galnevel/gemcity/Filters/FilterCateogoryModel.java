/*
 * Plain data holder for one filterable category, with its display name, its id and a selected flag
 * that FilterCategoryModelAdapter flips on tap. CategoryId is a boxed Integer, so it stays null
 * until it is set.
 */
package com.galnevel.gemcity.Filters;

public class FilterCateogoryModel {
    String CategotyName;
    boolean isSelected;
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
