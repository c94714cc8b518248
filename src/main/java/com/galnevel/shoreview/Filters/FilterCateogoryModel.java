/*
 * Holds one category choice for the filter screen: its name, a numeric id, and a selected flag
 * that FilterCategoryModelAdapter toggles on tap.
 */
package com.galnevel.shoreview.Filters;

public class FilterCateogoryModel {

    String CategotyName;
    /**
     * This field is boxed, so it stays null until setCategoryId is called.
     */
    Integer CategoryId;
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
