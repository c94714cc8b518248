/*
 * Holds one profile menu entry as Gson parses it: a numeric id, title, icon and target texts, a
 * target type and a sort number. Every field except the sort number has a setter, so an entry can
 * also be built or changed in code.
 */
package com.galnevel.gemcity.Pojo.Response.Profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of the profile menu.
 */
public class ListProfileMenu {
    @Expose
    @SerializedName("ProfileMenuItemId")
    private int profileMenuItemId;
    @Expose
    @SerializedName("ProfileMenuItemTitle")
    private String profileMenuItemTitle;
    @Expose
    @SerializedName("ProfileMenuItemIcon")
    private String profileMenuItemIcon;
    /**
     * Target and target type are plain strings kept as sent; nothing here checks them or ties one
     * to the other.
     */
    @Expose
    @SerializedName("ProfileMenuItemTarget")
    private String profileMenuItemTarget;
    @Expose
    @SerializedName("ProfileMenuItemTargetType")
    private String profileMenuItemTargetType;
    /**
     * The sort number is only stored, and the class does not order entries, so a caller that wants
     * the menu in this order must sort the list itself. A missing key reads as 0.
     */
    @Expose
    @SerializedName("SortNumber")
    private int sortNumber;

    public int getProfileMenuItemId() {
        return profileMenuItemId;
    }

    public void setProfileMenuItemId(int profileMenuItemId) {
        this.profileMenuItemId = profileMenuItemId;
    }

    public String getProfileMenuItemTitle() {
        return profileMenuItemTitle;
    }

    public void setProfileMenuItemTitle(String profileMenuItemTitle) {
        this.profileMenuItemTitle = profileMenuItemTitle;
    }

    public String getProfileMenuItemIcon() {
        return profileMenuItemIcon;
    }

    public void setProfileMenuItemIcon(String profileMenuItemIcon) {
        this.profileMenuItemIcon = profileMenuItemIcon;
    }

    public String getProfileMenuItemTarget() {
        return profileMenuItemTarget;
    }

    public void setProfileMenuItemTarget(String profileMenuItemTarget) {
        this.profileMenuItemTarget = profileMenuItemTarget;
    }

    public String getProfileMenuItemTargetType() {
        return profileMenuItemTargetType;
    }

    public void setProfileMenuItemTargetType(String profileMenuItemTargetType) {
        this.profileMenuItemTargetType = profileMenuItemTargetType;
    }

    public int getSortNumber() {
        return sortNumber;
    }
}
