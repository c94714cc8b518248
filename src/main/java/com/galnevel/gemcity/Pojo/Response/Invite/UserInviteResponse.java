/*
 * Holds the invitation reply: a message type and a reward message.
 */
package com.galnevel.gemcity.Pojo.Response.Invite;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the invitation call (Reward/UserInviteInsert).
 */
public class UserInviteResponse {
    /**
     * A free string, not an enum, so comparing it needs the exact text the reply uses.
     */
    @Expose
    @SerializedName("MessageType")
    private String messageType;
    @Expose
    @SerializedName("RewardMessage")
    private String rewardMessage;

    public String getMessageType() {
        return messageType;
    }

    public String getRewardMessage() {
        return rewardMessage;
    }
}
