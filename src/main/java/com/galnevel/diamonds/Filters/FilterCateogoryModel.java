/*
 * Holds one filter category's name, id and selected flag. FilterCategoryModelAdapter reads the
 * flag to draw a row and flips it on each tap.
 */
package com.galnevel.diamonds.Filters;

public class FilterCateogoryModel {


    String CategotyName;
    boolean isSelected;
    /**
     * A boxed Integer, so it stays null until setCategoryId is called.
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
