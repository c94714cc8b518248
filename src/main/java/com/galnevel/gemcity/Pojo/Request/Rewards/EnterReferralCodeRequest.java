package com.galnevel.gemcity.Pojo.Request.Rewards;

/**
 * Body of the referral code call (Customer/ReferralUpdate).
 */
public class EnterReferralCodeRequest {
}
