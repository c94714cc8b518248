/*
 * Nested inside the cart and serialized with it, so it must stay Serializable, together with the
 * two provider cart types it holds.
 */
package com.galnevel.gemcity.Pojo.Response.Cart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The delivery providers offered for the cart.
 */
public class CartDeliverySolution implements Serializable {
    @Expose
    @SerializedName("DeliverySolutionRemark")
    private String deliverySolutionRemark;
    /**
     * Has a setter but no getter, so the amount can only be read back from the serialized form. As
     * a Double, it is null until the reply or the setter supplies a value.
     */
    @Expose
    @SerializedName("DeliverySolutionAmount")
    private Double deliverySolutionAmount;
    /**
     * Either provider object is null when the reply omits its key. The setters replace the whole
     * object rather than merging into the one already held.
     */
    @Expose
    @SerializedName("FedexDeliveryCart")
    private FedexDeliveryCart fedexDeliveryCart;
    @Expose
    @SerializedName("DoordashDeliveryCart")
    private DoordashDeliveryCart doordashDeliveryCart;

    public String getDeliverySolutionRemark() {
        return deliverySolutionRemark;
    }

    public void setDeliverySolutionAmount(Double deliverySolutionAmount) {
        this.deliverySolutionAmount = deliverySolutionAmount;
    }

    public FedexDeliveryCart getFedexDeliveryCart() {
        return fedexDeliveryCart;
    }

    public void setFedexDeliveryCart(FedexDeliveryCart fedexDeliveryCart) {
        this.fedexDeliveryCart = fedexDeliveryCart;
    }

    public DoordashDeliveryCart getDoordashDeliveryCart() {
        return doordashDeliveryCart;
    }

    public void setDoordashDeliveryCart(DoordashDeliveryCart doordashDeliveryCart) {
        this.doordashDeliveryCart = doordashDeliveryCart;
    }
}
