/*
 * Gson fills the feature from the annotated keys. setSelected lets the filter screen mark the
 * user's choice, and priorityNo, a primitive that reads 0 when absent, orders the features in
 * place of a sort number.
 */
package com.galnevel.gemcity.Pojo.Response.StoreGetHome;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * A product feature choice of the filter screen.
 */
public class ProductFeature extends RealmObject {
    @Expose
    @SerializedName("ProductFeatureId")
    private Integer productFeatureId;
    @Expose
    @SerializedName("FeatureName")
    private String featureName;
    /**
     * Starts as the server's Selected value until setSelected overwrites it.
     */
    @Expose
    @SerializedName("Selected")
    private boolean isSelected;
    @Expose
    @SerializedName("PriorityNo")
    private int priorityNo;

    public Integer getProductFeatureId() {
        return productFeatureId;
    }

    public String getFeatureName() {
        return featureName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public int getPriorityNo() {
        return priorityNo;
    }
}
