/*
 * Gathers what a cart checkout sends: the session envelope, the CartId, a gift flag, the user's
 * remarks and three String fields for card and profile data. Gson writes all of them under their
 * SerializedName keys.
 */
package com.galnevel.gemcity.Pojo.Request.Payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the checkout call (BCGateway/BCGateWay_CheckOutCart) that turns the cart into an order.
 */
public class PaymentCheckOutRequest {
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
    /**
     * This is an Integer, so under Gson's default settings a checkout body built without a cart id
     * simply lacks the CartId key.
     */
    @Expose
    @SerializedName("CartId")
    private Integer cartId;
    /**
     * This is a primitive boolean, so IsGift is always present and is false unless setIsGift(true)
     * was called.
     */
    @Expose
    @SerializedName("IsGift")
    private boolean isGift;
    @Expose
    @SerializedName("UserRemarks")
    private String userRemarks;
    /**
     * ForterMobileUID, CardCode and ProfileReferenceId are plain Strings stored as given, and
     * nothing here checks or changes them.
     */
    @Expose
    @SerializedName("ForterMobileUID")
    private String forterMobileUID;
    @Expose
    @SerializedName("CardCode")
    private String cardCode;
    @Expose
    @SerializedName("ProfileReferenceId")
    private String profileReferenceId;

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

    public void setCartId(Integer cartId) {
        this.cartId = cartId;
    }

    public void setIsGift(boolean isGift) {
        this.isGift = isGift;
    }

    public void setUserRemarks(String userRemarks) {
        this.userRemarks = userRemarks;
    }

    public void setForterMobileUID(String forterMobileUID) {
        this.forterMobileUID = forterMobileUID;
    }

    public void setCardCode(String cardCode) {
        this.cardCode = cardCode;
    }

    public void setProfileReferenceId(String profileReferenceId) {
        this.profileReferenceId = profileReferenceId;
    }
}
