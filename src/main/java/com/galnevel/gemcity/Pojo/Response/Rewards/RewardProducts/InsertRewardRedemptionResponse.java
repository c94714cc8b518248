package com.galnevel.gemcity.Pojo.Response.Rewards.RewardProducts;

/**
 * Reply of a reward redemption.
 */
public class InsertRewardRedemptionResponse {
}
