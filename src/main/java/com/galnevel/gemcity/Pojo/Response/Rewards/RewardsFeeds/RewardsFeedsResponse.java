package com.galnevel.gemcity.Pojo.Response.Rewards.RewardsFeeds;

/**
 * Reply of the rewards feed call.
 */
public class RewardsFeedsResponse {
}
