package com.galnevel.gemcity.Pojo.Request.Rewards;

/**
 * Body of the reward redemption call (Reward/RewardRedemptionInsert).
 */
public class InsertRewardRedemeptionRequest {
}
