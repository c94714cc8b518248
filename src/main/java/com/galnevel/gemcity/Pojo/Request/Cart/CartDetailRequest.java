/*
 * One write-only body shared by several cart calls, so each caller sets only the fields its call
 * needs and leaves the rest at their defaults. Gson writes the fields under their @SerializedName
 * keys; pId is the only field with a getter.
 */
package com.galnevel.gemcity.Pojo.Request.Cart;

import com.galnevel.gemcity.Pojo.Response.Cart.CartDeliverySolution;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the cart calls that name a product or the cart: add, remove and get the cart
 * (Cart/CartAddItem, Cart/CartRemoveItem, Cart/CartGetDetail).
 */
public class CartDetailRequest {
    /**
     * Boxed fields (Integer, String, CartDeliverySolution) stay null when unset and, under Gson's
     * default settings, are left out of the JSON.
     */
    @Expose
    @SerializedName("AppId")
    private Integer appId;
    @Expose
    @SerializedName("SessionId")
    private String sessionId;
    @Expose
    @SerializedName("StoreId")
    private Integer storeId;
    @Expose
    @SerializedName("UserId")
    private Integer userId;
    @Expose
    @SerializedName("PId")
    private Integer pId;
    @Expose
    @SerializedName("CartId")
    private Integer cartId;
    @Expose
    @SerializedName("CartItemId")
    private Integer cartItemId;
    /**
     * Quantity is a String here, not a number; no parsing or range check happens in this class.
     */
    @Expose
    @SerializedName("Quantity")
    private String quantity;
    @Expose
    @SerializedName("DealId")
    private Integer dealId;
    /**
     * CartDsp and DeliveryInstruction are free Strings passed through as given.
     */
    @Expose
    @SerializedName("CartDsp")
    private String cartDsp;
    @Expose
    @SerializedName("DeliveryInstruction")
    private String deliveryInstruction;
    @Expose
    @SerializedName("DeviceId")
    private String deviceId;
    @Expose
    @SerializedName("DeviceType")
    private String deviceType;
    /**
     * FromCheckOut, GetAbcInventory, ShippingEnable and ToCallDSP are primitive booleans: they
     * default to false and are always written, since a primitive is never null, so a caller that
     * leaves one unset sends false.
     */
    @Expose
    @SerializedName("FromCheckOut")
    private boolean fromCheckOut;
    @Expose
    @SerializedName("GetAbcInventory")
    private boolean getAbcInventory;
    /**
     * IsCheckOutCalculate is a String, unlike the boolean flags around it, and is null unless set.
     */
    @Expose
    @SerializedName("IsCheckOutCalculate")
    private String isCheckOutCalculate;
    @Expose
    @SerializedName("ShippingEnable")
    private boolean shippingEnable;
    @Expose
    @SerializedName("ToCallDSP")
    private boolean toCallDSP;
    /**
     * Gson writes this as a nested JSON object built from the CartDeliverySolution fields.
     */
    @Expose
    @SerializedName("CartDeliverySolution")
    private CartDeliverySolution cartDeliverySolution;
    @Expose
    @SerializedName("CustomerDeliveryProvider")
    private String customerDeliveryProvider;

    public void setAppId(Integer appId) {
        this.appId = appId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setStoreId(Integer storeId) {
        this.storeId = storeId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    /**
     * The only getter, so code holding a built request can read back which product it names.
     */
    public Integer getpId() {
        return pId;
    }

    public void setpId(Integer pId) {
        this.pId = pId;
    }

    public void setCartId(Integer cartId) {
        this.cartId = cartId;
    }

    public void setCartItemId(Integer cartItemId) {
        this.cartItemId = cartItemId;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setDealId(Integer dealId) {
        this.dealId = dealId;
    }

    public void setCartDsp(String cartDsp) {
        this.cartDsp = cartDsp;
    }

    public void setDeliveryInstruction(String deliveryInstruction) {
        this.deliveryInstruction = deliveryInstruction;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setFromCheckOut(boolean fromCheckOut) {
        this.fromCheckOut = fromCheckOut;
    }

    public void setGetAbcInventory(boolean getAbcInventory) {
        this.getAbcInventory = getAbcInventory;
    }

    public void setIsCheckOutCalculate(String isCheckOutCalculate) {
        this.isCheckOutCalculate = isCheckOutCalculate;
    }

    public void setShippingEnable(boolean shippingEnable) {
        this.shippingEnable = shippingEnable;
    }

    public void setToCallDSP(boolean toCallDSP) {
        this.toCallDSP = toCallDSP;
    }

    public void setCartDeliverySolution(CartDeliverySolution cartDeliverySolution) {
        this.cartDeliverySolution = cartDeliverySolution;
    }

    public void setCustomerDeliveryProvider(String customerDeliveryProvider) {
        this.customerDeliveryProvider = customerDeliveryProvider;
    }
}
