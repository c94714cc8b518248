/*
 * Gson fills the id, name, selection flag and sort number. Only the selection flag has a setter,
 * so the filter screen can record the user's price range while the rest stays as received.
 */
package com.galnevel.gemcity.Pojo.Response.StoreGetHome;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * A price range choice of the filter screen.
 */
public class Price extends RealmObject {
    /**
     * Boxed, so a range without a PriceRangeId is null.
     */
    @Expose
    @SerializedName("PriceRangeId")
    private Integer priceRangeId;
    @Expose
    @SerializedName("PriceRangeName")
    private String priceRangeName;
    @Expose
    @SerializedName("Selected")
    private boolean isSelected;
    @Expose
    @SerializedName("SortNumber")
    private int sortNumber;

    public Integer getPriceRangeId() {
        return priceRangeId;
    }

    public String getPriceRangeName() {
        return priceRangeName;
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
