package com.galnevel.gemcity.Pojo.Response.Rewards.RewardProducts;

/**
 * Reply of the reward products call.
 */
public class UserRewardsProductsResponse {
}
