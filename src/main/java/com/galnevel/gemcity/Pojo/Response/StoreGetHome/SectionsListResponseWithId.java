/*
 * Pairs a section id with the Product list loaded for it. Both have setters, so the pair can be
 * put together in code as well as parsed by Gson.
 */
package com.galnevel.gemcity.Pojo.Response.StoreGetHome;

import com.galnevel.gemcity.Pojo.Response.ProductSearch.Product;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * The products loaded for one home section, kept with the section's id.
 */
public class SectionsListResponseWithId extends RealmObject {
    /**
     * Boxed, so match it against ListSection.getSectionId with equals.
     */
    @Expose
    @SerializedName("SectionId")
    private Integer sectionId;
    @Expose
    @SerializedName("List")
    private RealmList<Product> list;

    public Integer getSectionId() {
        return sectionId;
    }

    public void setSectionId(Integer sectionId) {
        this.sectionId = sectionId;
    }

    public RealmList<Product> getList() {
        return list;
    }

    public void setList(RealmList<Product> list) {
        this.list = list;
    }
}
