/*
 * Write-only request body for one counted action: the setters fill it, Gson writes it out under
 * the @SerializedName keys, and no getter reads it back.
 */
package com.galnevel.gemcity.Pojo.Request.Ads;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the promotion view/click count call (Store/StoreMarketPromotionViewStates). PromotionType
 * is "A" for an ad or "S" for a section, ActionType "V" for a view or "C" for a click.
 */
public class PromotionAdTrackRequest {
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
     * PromotionId names the promotion that the view or click is counted for.
     */
    @Expose
    @SerializedName("PromotionId")
    private Integer promotionId;
    /**
     * Both codes are plain Strings and the setters accept any value, so keeping to the letters
     * listed above is up to the caller.
     */
    @Expose
    @SerializedName("PromotionType")
    private String promotionType;
    @Expose
    @SerializedName("ActionType")
    private String actionType;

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

    public void setPromotionId(Integer promotionId) {
        this.promotionId = promotionId;
    }

    public void setPromotionType(String promotionType) {
        this.promotionType = promotionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }
}
