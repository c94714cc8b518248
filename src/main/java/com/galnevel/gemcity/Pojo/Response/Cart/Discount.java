/*
 * Like Charge, this is both a Gson model and a Realm model. Its fields form a stored schema, so
 * adding, removing or retyping one needs a Realm migration.
 */
package com.galnevel.gemcity.Pojo.Response.Cart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

import java.io.Serializable;

/**
 * One discount on a cart, item or order.
 */
public class Discount extends RealmObject implements Serializable {
    @Expose
    @SerializedName("DiscountId")
    private Integer discountId;
    /**
     * No getter exposes DiscountAmount, so this class offers only the preformatted
     * DiscountAmountDisplay for reading.
     */
    @Expose
    @SerializedName("DiscountAmount")
    private Double discountAmount;
    @Expose
    @SerializedName("DiscountType")
    private String discountType;
    @Expose
    @SerializedName("DiscountTitle")
    private String discountTitle;
    @Expose
    @SerializedName("DiscountAmountDisplay")
    private String discountAmountDisplay;
    @Expose
    @SerializedName("DiscountDescription")
    private String discountDescription;
    @Expose
    @SerializedName("StoreId")
    private Integer storeId;

    public Integer getDiscountId() {
        return discountId;
    }

    public String getDiscountTitle() {
        return discountTitle;
    }

    public String getDiscountAmountDisplay() {
        return discountAmountDisplay;
    }
}
