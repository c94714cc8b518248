package com.galnevel.gemcity.Pojo.Request.Rewards;

/**
 * Body of the store rating call (Reward/UserFeedBackInsert).
 */
public class RateStoreRequest {
}
