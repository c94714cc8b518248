/*
 * Gson fills the region from the annotated keys. The id, name and sort number are read-only, while
 * the selection flag and the three link fields have setters.
 */
package com.galnevel.gemcity.Pojo.Response.StoreGetHome;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * A region of a country. The country id and the two positions are filled in by the filter screen.
 */
public class Region extends RealmObject {
    @Expose
    @SerializedName("RegionId")
    private Integer regionId;
    @Expose
    @SerializedName("RegionName")
    private String regionName;
    /**
     * Primitive, so until setCountryID runs it holds the reply's CountryID, or 0 when the key is
     * absent.
     */
    @Expose
    @SerializedName("CountryID")
    private int countryID;
    /**
     * Both positions are primitives that start at 0 when the reply omits them, so until the
     * setters run a 0 cannot be told apart from a real first position.
     */
    @Expose
    @SerializedName("CountryPosition")
    private int countryPosition;
    @Expose
    @SerializedName("RegionPosition")
    private int regionPosition;
    /**
     * Overwritten by setSelected when the user changes the choice.
     */
    @Expose
    @SerializedName("Selected")
    private boolean isSelected;
    @Expose
    @SerializedName("SortNumber")
    private int sortNumber;

    public Integer getRegionId() {
        return regionId;
    }

    public String getRegionName() {
        return regionName;
    }

    public int getCountryID() {
        return countryID;
    }

    public void setCountryID(int countryID) {
        this.countryID = countryID;
    }

    public int getCountryPosition() {
        return countryPosition;
    }

    public void setCountryPosition(int countryPosition) {
        this.countryPosition = countryPosition;
    }

    public int getRegionPosition() {
        return regionPosition;
    }

    public void setRegionPosition(int regionPosition) {
        this.regionPosition = regionPosition;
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
