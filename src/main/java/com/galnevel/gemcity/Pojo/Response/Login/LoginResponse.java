/*
 * Holds the sign-in or sign-up reply. That means the user and store ids, a session id, a source
 * id, an access flag, and the message fields that describe the outcome. It has only getters, so
 * callers copy whatever they keep elsewhere.
 */
package com.galnevel.gemcity.Pojo.Response.Login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the sign-in and sign-up calls.
 */
public class LoginResponse {
    /**
     * The ids are boxed and stay null on a failed reply that omits them. Unboxing them without a
     * check throws NullPointerException.
     */
    @Expose
    @SerializedName("UserId")
    private Integer userId;
    @Expose
    @SerializedName("StoreId")
    private Integer storeId;
    @Expose
    @SerializedName("SessionId")
    private String sessionId;
    /**
     * A primitive long, unlike the boxed ids above, so a missing SourceId reads as 0.
     */
    @Expose
    @SerializedName("SourceId")
    private long sourceId;
    /**
     * A boxed Boolean, so it has three states: true, false, or null when the key is absent. Using
     * it in if (getIsAccess()) throws NullPointerException in the null case.
     */
    @Expose
    @SerializedName("IsAccess")
    private Boolean isAccess;
    /**
     * A free-text type. Callers compare it against the strings the reply sends, next to the title
     * and the success or error message.
     */
    @Expose
    @SerializedName("MessageType")
    private String messageType;
    @Expose
    @SerializedName("MessageTitle")
    private String messageTitle;
    @Expose
    @SerializedName("SuccessMessage")
    private String successMessage;
    @Expose
    @SerializedName("ErrorMessage")
    private String errorMessage;

    public Integer getUserId() {
        return userId;
    }

    public Integer getStoreId() {
        return storeId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public long getSourceId() {
        return sourceId;
    }

    public Boolean getIsAccess() {
        return isAccess;
    }

    public String getMessageType() {
        return messageType;
    }

    public String getMessageTitle() {
        return messageTitle;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
