package com.galnevel.gemcity.Pojo.Response.Rewards.RewardsChallenges;

/**
 * Reply of rating the store.
 */
public class InsertRateStoreResponse {
}
