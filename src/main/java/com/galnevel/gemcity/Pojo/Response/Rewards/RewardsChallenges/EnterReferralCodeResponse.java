package com.galnevel.gemcity.Pojo.Response.Rewards.RewardsChallenges;

/**
 * Reply of entering a referral code.
 */
public class EnterReferralCodeResponse {
}
