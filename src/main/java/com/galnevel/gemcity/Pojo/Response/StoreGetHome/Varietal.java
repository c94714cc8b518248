/*
 * Gson fills the varietal from the annotated keys. The id, name and sort number are read-only,
 * while the type id, both positions and the selection flag have setters, the same way Region links
 * back to its Country.
 */
package com.galnevel.gemcity.Pojo.Response.StoreGetHome;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * A varietal of a type. The type id and the two positions are filled in by the filter screen.
 */
public class Varietal extends RealmObject {
    @Expose
    @SerializedName("VarietalId")
    private Integer varietalId;
    @Expose
    @SerializedName("VarietalName")
    private String varietalName;
    /**
     * Primitive, so it holds the reply's TypeID, or 0, until setTypeID runs.
     */
    @Expose
    @SerializedName("TypeID")
    private int typeID;
    /**
     * Overwritten by setSelected when the user changes the choice.
     */
    @Expose
    @SerializedName("Selected")
    private boolean isSelected;
    /**
     * Both positions are primitives that read 0 when absent, so a 0 looks the same whether it was
     * set or never filled.
     */
    @Expose
    @SerializedName("TypePosition")
    private int typePosition;
    @Expose
    @SerializedName("VarietalPosition")
    private int varietalPosition;
    @Expose
    @SerializedName("SortNumber")
    private int sortNumber;

    public Integer getVarietalId() {
        return varietalId;
    }

    public String getVarietalName() {
        return varietalName;
    }

    public int getTypeID() {
        return typeID;
    }

    public void setTypeID(int typeID) {
        this.typeID = typeID;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public int getTypePosition() {
        return typePosition;
    }

    public void setTypePosition(int typePosition) {
        this.typePosition = typePosition;
    }

    public int getVarietalPosition() {
        return varietalPosition;
    }

    public void setVarietalPosition(int varietalPosition) {
        this.varietalPosition = varietalPosition;
    }

    public int getSortNumber() {
        return sortNumber;
    }
}
