package com.galnevel.gemcity.Pojo.Response.Rewards.RewardsChallenges;

/**
 * Reply of the referral call.
 */
public class GetReferralResponse {
}
