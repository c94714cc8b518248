/*
 * Holds one filterable category: its name, a boxed id that can be null, and a selection flag that
 * the adapters toggle.
 */
package com.galnevel.crownliquor.Filters;

public class FilterCateogoryModel {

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

    /**
     * Defaults to false, so new entries start unselected.
     */
    boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

}
