/*
 * Gson fills every field from the keys named in the annotations. Only the selection flag has a
 * setter, so the filter screen can tick or clear a country while its id, name, regions and sort
 * number stay as received.
 */
package com.galnevel.gemcity.Pojo.Response.StoreGetHome;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * A country choice of the filter screen, with its regions.
 */
public class Country extends RealmObject {
    @Expose
    @SerializedName("CountryId")
    private Integer countryId;
    @Expose
    @SerializedName("CountryName")
    private String countryName;
    @Expose
    @SerializedName("ListRegions")
    private RealmList<Region> listRegions;
    /**
     * Holds the server's Selected value until setSelected overwrites it when the user changes the
     * choice.
     */
    @Expose
    @SerializedName("Selected")
    private boolean isSelected;
    @Expose
    @SerializedName("SortNumber")
    private int sortNumber;

    public Integer getCountryId() {
        return countryId;
    }

    public String getCountryName() {
        return countryName;
    }

    public RealmList<Region> getListRegions() {
        return listRegions;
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
