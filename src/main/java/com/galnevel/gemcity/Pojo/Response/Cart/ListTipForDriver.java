/*
 * Holds one driver-tip choice from a cart reply, along with order totals the reply has already
 * worked out for that tip. Each total comes as a Double plus a Display string. The variants cover
 * the total with the tip, with tip and reward, with the AuthNet extra amount, and with reward and
 * that extra amount. Only the default flag can change after parsing, so calling code can mark a
 * different choice as the default.
 */
package com.galnevel.gemcity.Pojo.Response.Cart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One tip choice for the driver, with the order totals that choice gives.
 */
public class ListTipForDriver implements Serializable {
    /**
     * Boxed, so it can be null when the reply has no Percentage key.
     */
    @Expose
    @SerializedName("Percentage")
    private Integer percentage;
    /**
     * The JSON key is spelled IsDeafault, and the field follows that spelling. When calling code
     * flips this through setIsDeafault to track the selection, the other choices keep their own
     * flags unless each one is set too.
     */
    @Expose
    @SerializedName("IsDeafault")
    private boolean isDeafault;
    /**
     * A float, while every total below is a Double. Adding them widens the float to double.
     */
    @Expose
    @SerializedName("TipAmount")
    private float tipAmount;
    @Expose
    @SerializedName("TipAmountDisplay")
    private String tipAmountDisplay;
    /**
     * Each total in this block is taken as given and never recomputed here. For example, changing
     * the tip does not change this value; only a new reply does.
     */
    @Expose
    @SerializedName("OrderTotalwithTip")
    private Double orderTotalwithTip;
    @Expose
    @SerializedName("OrderTotalwithTipDisplay")
    private String orderTotalwithTipDisplay;
    @Expose
    @SerializedName("OrderTotalwithTipandReward")
    private Double orderTotalwithTipandReward;
    @Expose
    @SerializedName("OrderTotalwithTipandRewardDisplay")
    private String orderTotalwithTipandRewardDisplay;
    @Expose
    @SerializedName("OrderTotalwithAuthNetExtraAmount")
    private Double orderTotalwithAuthNetExtraAmount;
    @Expose
    @SerializedName("OrderTotalwithAuthNetExtraAmountDisplay")
    private String orderTotalwithAuthNetExtraAmountDisplay;
    @Expose
    @SerializedName("OrderTotalWithRewardAndAuthNetExtraAmount")
    private Double orderTotalWithRewardAndAuthNetExtraAmount;
    @Expose
    @SerializedName("OrderTotalWithRewardAndAuthNetExtraAmountDisplay")
    private String orderTotalWithRewardAndAuthNetExtraAmountDisplay;

    public Integer getPercentage() {
        return percentage;
    }

    public boolean getIsDeafault() {
        return isDeafault;
    }

    public void setIsDeafault(boolean isDeafault) {
        this.isDeafault = isDeafault;
    }

    public float getTipAmount() {
        return tipAmount;
    }

    public String getTipAmountDisplay() {
        return tipAmountDisplay;
    }

    public Double getOrderTotalwithTip() {
        return orderTotalwithTip;
    }

    public String getOrderTotalwithTipDisplay() {
        return orderTotalwithTipDisplay;
    }

    public Double getOrderTotalwithTipandReward() {
        return orderTotalwithTipandReward;
    }

    public String getOrderTotalwithTipandRewardDisplay() {
        return orderTotalwithTipandRewardDisplay;
    }

    public Double getOrderTotalwithAuthNetExtraAmount() {
        return orderTotalwithAuthNetExtraAmount;
    }

    public String getOrderTotalwithAuthNetExtraAmountDisplay() {
        return orderTotalwithAuthNetExtraAmountDisplay;
    }

    public Double getOrderTotalWithRewardAndAuthNetExtraAmount() {
        return orderTotalWithRewardAndAuthNetExtraAmount;
    }

    public String getOrderTotalWithRewardAndAuthNetExtraAmountDisplay() {
        return orderTotalWithRewardAndAuthNetExtraAmountDisplay;
    }
}
