/*
 * Sends the search text as KeyWord with the session envelope, one body per search request, which
 * Gson writes under the SerializedName keys.
 */
package com.galnevel.gemcity.Pojo.Request.ProductSearch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the predictive product search call (values/SerchTextValue).
 */
public class ProductSearchRequest {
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
     * The keyword is stored exactly as passed, with no trimming; a null value leaves the KeyWord
     * key out under Gson's default settings.
     */
    @Expose
    @SerializedName("KeyWord")
    private String keyWord;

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

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }
}
