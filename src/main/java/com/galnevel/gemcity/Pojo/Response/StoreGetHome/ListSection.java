/*
 * Gson fills a section from the annotated keys, and there are no setters, so a section stays as
 * received. The type id, list id and target type id are boxed Integers and may be null, so compare
 * them against type numbers with equals, or unbox them only after a null check.
 */
package com.galnevel.gemcity.Pojo.Response.StoreGetHome;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * One section of the home screen. Type 1 is a banner, types 2 and 3 list products of a list id.
 */
public class ListSection extends RealmObject {
    @Expose
    @SerializedName("SectionId")
    private Integer sectionId;
    @Expose
    @SerializedName("SectionName")
    private String sectionName;
    @Expose
    @SerializedName("SectionTypeId")
    private Integer sectionTypeId;
    /**
     * For product sections this is the list whose products the section shows; for banner sections
     * it may be absent and then null.
     */
    @Expose
    @SerializedName("ListId")
    private Integer listId;
    @Expose
    @SerializedName("Image")
    private String image;
    @Expose
    @SerializedName("TitleOnSection")
    private boolean isTitleOnSection;
    @Expose
    @SerializedName("TargetTypeId")
    private Integer targetTypeId;
    @Expose
    @SerializedName("TargetContent")
    private String targetContent;
    /**
     * Primitive, so a section without SortNumber gets 0.
     */
    @Expose
    @SerializedName("SortNumber")
    private int sortNumber;

    public Integer getSectionId() {
        return sectionId;
    }

    public String getSectionName() {
        return sectionName;
    }

    public Integer getSectionTypeId() {
        return sectionTypeId;
    }

    public Integer getListId() {
        return listId;
    }

    public String getImage() {
        return image;
    }

    public boolean isTitleOnSection() {
        return isTitleOnSection;
    }

    public Integer getTargetTypeId() {
        return targetTypeId;
    }

    public String getTargetContent() {
        return targetContent;
    }

    public int getSortNumber() {
        return sortNumber;
    }
}
