package com.galnevel.gemcity.AdsPromotions;

/**
 * Reply of the promotion view/click count call (Store/StoreMarketPromotionViewStates).
 */
public class PromtionAdrackResponse {
}
