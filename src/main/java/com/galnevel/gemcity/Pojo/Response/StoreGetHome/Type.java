/*
 * Gson fills the type and its varietals from the annotated keys, and only the selection flag has a
 * setter. Each Varietal keeps its own flag, so setting this type's flag changes nothing in its
 * varietals.
 */
package com.galnevel.gemcity.Pojo.Response.StoreGetHome;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * A product type of a category, with its varietals.
 */
public class Type extends RealmObject {
    /**
     * Boxed, so null when TypeId is absent.
     */
    @Expose
    @SerializedName("TypeId")
    private Integer typeId;
    @Expose
    @SerializedName("TypeName")
    private String typeName;
    @Expose
    @SerializedName("SmallImage")
    private String smallImage;
    @Expose
    @SerializedName("LargeImage")
    private String LargeImage;
    /**
     * Null when ListVarietal is missing from the reply.
     */
    @Expose
    @SerializedName("ListVarietal")
    private RealmList<Varietal> listVarietal;
    @Expose
    @SerializedName("Selected")
    private boolean isSelected;
    @Expose
    @SerializedName("SortNumber")
    private int sortNumber;

    public Integer getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getSmallImage() {
        return smallImage;
    }

    public RealmList<Varietal> getListVarietal() {
        return listVarietal;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public int getSortNumber() {
        return sortNumber;
    }
}
