package com.galnevel.gemcity.Pojo.Request.Rewards;

/**
 * Body of the rewards feed call (Reward/RewardFeedGetList).
 */
public class RewardsFeedsRequest {
}
