/*
 * Holds one filter category entry: an id, a display name and a selected flag.
 * FilterCategoryModelAdapter flips the flag on tap and reads it to style the row.
 */
package com.galnevel.cumming.Filters;

public class FilterCateogoryModel {

    /**
     * A boxed Integer, so the id is null until set.
     */
    Integer CategoryId;
    String CategotyName;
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
    public boolean isSelected() { return isSelected; }

    public void setSelected(boolean selected) { isSelected = selected; }
}
