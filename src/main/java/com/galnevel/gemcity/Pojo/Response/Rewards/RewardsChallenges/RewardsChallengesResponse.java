/*
 * Holds the list of challenges, each parsed into a ChallengesModel in array order. The list is
 * null when the Challenges key is absent.
 */
package com.galnevel.gemcity.Pojo.Response.Rewards.RewardsChallenges;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the rewards challenges call.
 */
public class RewardsChallengesResponse {
    @Expose
    @SerializedName("Challenges")
    private List<ChallengesModel> challenges;

    public List<ChallengesModel> getChallenges() {
        return challenges;
    }
}
