/*
 * Gson fills a menu entry from the annotated keys. Unlike most store home types, every field here
 * has a setter, so an entry can also be built in code and filled field by field. Title, icon,
 * target, target type and type are all plain text, so their meaning is settled only by the code
 * that reads them.
 */
package com.galnevel.gemcity.Pojo.Response.StoreGetHome;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * One side menu entry. The app adds two fixed text entries of its own after sorting by sortNumber.
 */
public class ListAppMenu extends RealmObject {
    /**
     * Primitive id, so a missing MenuItemId reads as 0, the same as a real id of 0.
     */
    @Expose
    @SerializedName("MenuItemId")
    private int menuItemId;
    @Expose
    @SerializedName("MenuItemTitle")
    private String menuItemTitle;
    @Expose
    @SerializedName("MenuItemIcon")
    private String menuItemIcon;
    @Expose
    @SerializedName("MenuItemTarget")
    private String menuItemTarget;
    @Expose
    @SerializedName("MenuItemTargetType")
    private String menuItemTargetType;
    @Expose
    @SerializedName("MenuItemType")
    private String menuItemType;
    /**
     * Primitive int, so a missing or null MenuItemCount reads as 0, and a zero count looks the
     * same as an absent one.
     */
    @Expose
    @SerializedName("MenuItemCount")
    private int menuItemCount;
    /**
     * Primitive, so entries without a SortNumber all get 0 and cannot be told apart by it.
     */
    @Expose
    @SerializedName("SortNumber")
    private int sortNumber;

    public int getMenuItemId() {
        return menuItemId;
    }

    public void setMenuItemId(int menuItemId) {
        this.menuItemId = menuItemId;
    }

    public String getMenuItemTitle() {
        return menuItemTitle;
    }

    public void setMenuItemTitle(String menuItemTitle) {
        this.menuItemTitle = menuItemTitle;
    }

    public String getMenuItemIcon() {
        return menuItemIcon;
    }

    public void setMenuItemIcon(String menuItemIcon) {
        this.menuItemIcon = menuItemIcon;
    }

    public String getMenuItemTarget() {
        return menuItemTarget;
    }

    public void setMenuItemTarget(String menuItemTarget) {
        this.menuItemTarget = menuItemTarget;
    }

    public String getMenuItemTargetType() {
        return menuItemTargetType;
    }

    public void setMenuItemTargetType(String menuItemTargetType) {
        this.menuItemTargetType = menuItemTargetType;
    }

    public String getMenuItemType() {
        return menuItemType;
    }

    public void setMenuItemType(String menuItemType) {
        this.menuItemType = menuItemType;
    }

    public int getMenuItemCount() {
        return menuItemCount;
    }

    public void setMenuItemCount(int menuItemCount) {
        this.menuItemCount = menuItemCount;
    }

    public int getSortNumber() {
        return sortNumber;
    }

    public void setSortNumber(int sortNumber) {
        this.sortNumber = sortNumber;
    }
}
