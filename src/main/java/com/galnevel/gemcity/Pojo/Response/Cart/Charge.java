/*
 * Serves as both a Gson model and a Realm model, so one charge can be parsed from a reply and also
 * stored locally. Instances that Gson creates stay unmanaged until they are copied into a Realm.
 * On a managed copy, setChargeAmount and setChargeAmountDisplay must run inside a write
 * transaction.
 */
package com.galnevel.gemcity.Pojo.Response.Cart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

import java.io.Serializable;

/**
 * One charge on a cart, item or order (tax, delivery, tip...).
 */
public class Charge extends RealmObject implements Serializable {
    @Expose
    @SerializedName("ChargeId")
    private Integer chargeId;
    @Expose
    @SerializedName("OrderId")
    private Integer orderId;
    @Expose
    @SerializedName("ChargeType")
    private String chargeType;
    /**
     * The amount and its Display string have separate setters, and setting one leaves the other
     * unchanged. Realm stores every field as part of its schema, so adding, removing or retyping a
     * field needs a migration.
     */
    @Expose
    @SerializedName("ChargeAmount")
    private float chargeAmount;
    @Expose
    @SerializedName("ChargePercentage")
    private Integer chargePercentage;
    @Expose
    @SerializedName("ChargeFlat")
    private Integer chargeFlat;
    @Expose
    @SerializedName("ChargeTitle")
    private String chargeTitle;
    @Expose
    @SerializedName("ChargeAmountDisplay")
    private String chargeAmountDisplay;
    @Expose
    @SerializedName("StoreId")
    private Integer storeId;

    public Integer getChargeId() {
        return chargeId;
    }

    public float getChargeAmount() {
        return chargeAmount;
    }

    public void setChargeAmount(float chargeAmount) {
        this.chargeAmount = chargeAmount;
    }

    public String getChargeTitle() {
        return chargeTitle;
    }

    public String getChargeAmountDisplay() {
        return chargeAmountDisplay;
    }

    public void setChargeAmountDisplay(String chargeAmountDisplay) {
        this.chargeAmountDisplay = chargeAmountDisplay;
    }
}
